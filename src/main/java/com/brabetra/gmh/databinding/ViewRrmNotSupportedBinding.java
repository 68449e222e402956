package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.RoundedLinearLayout;

/**
 * Binding for view_rrm_not_supported, inflated from the refresh-rate tab's stub; also used as
 * LayoutRrmNotSupportedBinding.
 */
public final class ViewRrmNotSupportedBinding implements ViewBinding {
  @NonNull
  public final RoundedLinearLayout root;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final TextView tvRrmNotSupported;

  /** The views as the tab's renderer (RefreshRatesUpdateContinuation) names them. */
  @NonNull
  public final View notSupportedLayout, retryButton;

  @NonNull
  public final TextView messageText;

  public ViewRrmNotSupportedBinding(@NonNull RoundedLinearLayout rootView, @NonNull Button btnReload, @NonNull TextView tvRrmNotSupported) {
    this.root = rootView;
    this.btnReload = btnReload;
    this.tvRrmNotSupported = tvRrmNotSupported;
    this.notSupportedLayout = rootView;
    this.retryButton = btnReload;
    this.messageText = tvRrmNotSupported;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewRrmNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRrmNotSupportedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rrm_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a RoundedLinearLayout.
   */
  @NonNull
  public static ViewRrmNotSupportedBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.btnReload;
    missingId: {
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.tvRrmNotSupported;
      TextView tvRrmNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvRrmNotSupported == null) {
        break missingId;
      }

      return new ViewRrmNotSupportedBinding((RoundedLinearLayout) rootView, btnReload, tvRrmNotSupported);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
