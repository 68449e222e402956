package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for view_perapp_settings_dialog: the low-battery switch and the backup and restore rows.
 */
public final class ViewPerappSettingsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardItemView btnBackup;

  @NonNull
  public final CardItemView btnRestore;

  @NonNull
  public final SwitchItemView swApplyOnLbs;

  public ViewPerappSettingsDialogBinding(@NonNull LinearLayout rootView, @NonNull CardItemView btnBackup, @NonNull CardItemView btnRestore, @NonNull SwitchItemView swApplyOnLbs) {
    this.root = rootView;
    this.btnBackup = btnBackup;
    this.btnRestore = btnRestore;
    this.swApplyOnLbs = swApplyOnLbs;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ViewPerappSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerappSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_perapp_settings_dialog, parent, false);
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
  public static ViewPerappSettingsDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.btn_backup;
    missingId: {
      CardItemView btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      CardItemView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.sw_apply_on_lbs;
      SwitchItemView swApplyOnLbs = ViewBindings.findChildViewById(rootView, id);
      if (swApplyOnLbs == null) {
        break missingId;
      }

      return new ViewPerappSettingsDialogBinding((LinearLayout) rootView, btnBackup, btnRestore, swApplyOnLbs);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
