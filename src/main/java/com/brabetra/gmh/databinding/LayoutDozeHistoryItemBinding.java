package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

/**
 * Binding for layout_doze_history_item: one doze period, its mode and its time range.
 */
public final class LayoutDozeHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dozeMode;

  @NonNull
  public final TextView dozeTime;

  public LayoutDozeHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dozeMode, @NonNull TextView dozeTime) {
    this.root = rootView;
    this.dozeMode = dozeMode;
    this.dozeTime = dozeTime;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDozeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDozeHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_doze_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a LinearLayout.
   */
  @NonNull
  public static LayoutDozeHistoryItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.doze_mode;
    missingId: {
      TextView dozeMode = ViewBindings.findChildViewById(rootView, id);
      if (dozeMode == null) {
        break missingId;
      }

      id = R.id.doze_time;
      TextView dozeTime = ViewBindings.findChildViewById(rootView, id);
      if (dozeTime == null) {
        break missingId;
      }

      return new LayoutDozeHistoryItemBinding((LinearLayout) rootView, dozeMode, dozeTime);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
