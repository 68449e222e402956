package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.AppInfoLayout;

/**
 * Binding for activity_about_app: the app info layout and its three link buttons.
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  public final AppInfoLayout root;

  @NonNull
  public final AppInfoLayout appInfoLayout;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnGithub;

  @NonNull
  public final Button btnOsl;

  public ActivityAboutAppBinding(@NonNull AppInfoLayout rootView, @NonNull Button btnFeedback, @NonNull Button btnGithub, @NonNull Button btnOsl) {
    this.root = rootView;
    this.appInfoLayout = rootView;
    this.btnFeedback = btnFeedback;
    this.btnGithub = btnGithub;
    this.btnOsl = btnOsl;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException when the
   * top view is not a AppInfoLayout.
   */
  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.btn_feedback;
    missingId: {
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_github;
      Button btnGithub = ViewBindings.findChildViewById(rootView, id);
      if (btnGithub == null) {
        break missingId;
      }

      id = R.id.btn_osl;
      Button btnOsl = ViewBindings.findChildViewById(rootView, id);
      if (btnOsl == null) {
        break missingId;
      }

      return new ActivityAboutAppBinding((AppInfoLayout) rootView, btnFeedback, btnGithub, btnOsl);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
