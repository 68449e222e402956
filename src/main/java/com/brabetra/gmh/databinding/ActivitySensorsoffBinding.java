package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for activity_sensorsoff (auto sensors off); the toolbar's switch bar is the main switch.
 */
public final class ActivitySensorsoffBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final SwitchItemView swAsoIoc;

  public ActivitySensorsoffBinding(@NonNull ToolbarLayout rootView, @NonNull SwitchItemView swAsoIoc) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.swAsoIoc = swAsoIoc;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySensorsoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorsoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensorsoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a ToolbarLayout.
   */
  @NonNull
  public static ActivitySensorsoffBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.sw_aso_ioc;
    missingId: {
      SwitchItemView swAsoIoc = ViewBindings.findChildViewById(rootView, id);
      if (swAsoIoc == null) {
        break missingId;
      }

      return new ActivitySensorsoffBinding((ToolbarLayout) rootView, swAsoIoc);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
