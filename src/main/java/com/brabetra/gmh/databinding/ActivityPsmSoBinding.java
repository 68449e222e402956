package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ui.widget.ComponentSettings;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for activity_psm_so (power saving while the screen is off); the toolbar's switch bar is
 * the main switch. AutoPsmBindingSync reads the same views under ComponentSettings' role names:
 * the option switch (switchItem), the options row (topCardItem), the location-mode card
 * (summaryCard) and the rows' container (clickableRow).
 */
public final class ActivityPsmSoBinding extends ComponentSettings {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final CardItemView gpsMode;

  @NonNull
  public final CardItemView psmSettings;

  @NonNull
  public final RoundedLinearLayout psmSettingsContainer;

  @NonNull
  public final SwitchItemView sbiAutoPsmIoc;

  @NonNull
  public final CardItemView psmOptions;

  public ActivityPsmSoBinding(@NonNull ToolbarLayout rootView, @NonNull CardItemView gpsMode, @NonNull CardItemView psmSettings, @NonNull RoundedLinearLayout psmSettingsContainer, @NonNull SwitchItemView sbiAutoPsmIoc, @NonNull CardItemView psmOptions) {
    super(rootView, null, null, null, null, null, KIND_SCREEN);
    this.root = rootView;
    this.gpsMode = gpsMode;
    this.psmSettings = psmSettings;
    this.psmSettingsContainer = psmSettingsContainer;
    this.sbiAutoPsmIoc = sbiAutoPsmIoc;
    this.psmOptions = psmOptions;
    this.toolbarLayout = rootView;
    this.switchItem = sbiAutoPsmIoc;
    this.topCardItem = psmOptions;
    this.summaryCard = gpsMode;
    this.clickableRow = psmSettingsContainer;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPsmSoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsmSoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psm_so, parent, false);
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
  public static ActivityPsmSoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.gps_mode;
    missingId: {
      CardItemView gpsMode = ViewBindings.findChildViewById(rootView, id);
      if (gpsMode == null) {
        break missingId;
      }

      id = R.id.psm_settings;
      CardItemView psmSettings = ViewBindings.findChildViewById(rootView, id);
      if (psmSettings == null) {
        break missingId;
      }

      id = R.id.psm_settings_container;
      RoundedLinearLayout psmSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (psmSettingsContainer == null) {
        break missingId;
      }

      id = R.id.sbi_auto_psm_ioc;
      SwitchItemView sbiAutoPsmIoc = ViewBindings.findChildViewById(rootView, id);
      if (sbiAutoPsmIoc == null) {
        break missingId;
      }

      id = R.id.psm_options;
      CardItemView psmOptions = ViewBindings.findChildViewById(rootView, id);
      if (psmOptions == null) {
        break missingId;
      }

      return new ActivityPsmSoBinding((ToolbarLayout) rootView, gpsMode, psmSettings, psmSettingsContainer, sbiAutoPsmIoc, psmOptions);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
