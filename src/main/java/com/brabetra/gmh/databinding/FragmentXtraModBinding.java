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
 * Binding for fragment_xtra_mod (extra mods tab). FragmentExtra and its listeners read the rows under
 * their role names; DependencyFactory builds it as ExtraViewBinding.
 */
public final class FragmentXtraModBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardItemView itemResoSwitcher;

  @NonNull
  public final CardItemView resoSwitcherCard;

  @NonNull
  public final SwitchItemView swAnimod;

  @NonNull
  public final SwitchItemView animatorScaleSwitch;

  @NonNull
  public final SwitchItemView sensorOption;

  @NonNull
  public final SwitchItemView swNetSpeed;

  @NonNull
  public final SwitchItemView netSpeedSwitch;

  @NonNull
  public final SwitchItemView receiverOption;

  @NonNull
  public final SwitchItemView swProBat;

  @NonNull
  public final SwitchItemView protectBatterySwitch;

  @NonNull
  public final SwitchItemView swResizeableActivities;

  @NonNull
  public final SwitchItemView animatorExtraSwitch;

  @NonNull
  public final SwitchItemView conditionalContainer;

  /** The rows as the tab's observer and handlers name them. */
  @NonNull
  public final SwitchItemView mainSwitch, optionSwitch, extraSwitch, notificationSwitch, serviceSwitch;

  public FragmentXtraModBinding(@NonNull LinearLayout rootView, @NonNull CardItemView itemResoSwitcher, @NonNull SwitchItemView swAnimod, @NonNull SwitchItemView swNetSpeed, @NonNull SwitchItemView swProBat, @NonNull SwitchItemView swResizeableActivities) {
    this.root = rootView;
    this.itemResoSwitcher = itemResoSwitcher;
    this.resoSwitcherCard = itemResoSwitcher;
    this.swAnimod = swAnimod;
    this.animatorScaleSwitch = swAnimod;
    this.sensorOption = swAnimod;
    this.swNetSpeed = swNetSpeed;
    this.netSpeedSwitch = swNetSpeed;
    this.receiverOption = swNetSpeed;
    this.swProBat = swProBat;
    this.protectBatterySwitch = swProBat;
    this.swResizeableActivities = swResizeableActivities;
    this.animatorExtraSwitch = swResizeableActivities;
    this.conditionalContainer = swResizeableActivities;
    this.mainSwitch = swNetSpeed;
    this.notificationSwitch = swNetSpeed;
    this.optionSwitch = swAnimod;
    this.extraSwitch = swResizeableActivities;
    this.serviceSwitch = swProBat;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentXtraModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXtraModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xtra_mod, parent, false);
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
  public static FragmentXtraModBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.item_reso_switcher;
    missingId: {
      CardItemView itemResoSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (itemResoSwitcher == null) {
        break missingId;
      }

      id = R.id.sw_animod;
      SwitchItemView swAnimod = ViewBindings.findChildViewById(rootView, id);
      if (swAnimod == null) {
        break missingId;
      }

      id = R.id.sw_net_speed;
      SwitchItemView swNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (swNetSpeed == null) {
        break missingId;
      }

      id = R.id.sw_pro_bat;
      SwitchItemView swProBat = ViewBindings.findChildViewById(rootView, id);
      if (swProBat == null) {
        break missingId;
      }

      id = R.id.sw_resizeable_activities;
      SwitchItemView swResizeableActivities = ViewBindings.findChildViewById(rootView, id);
      if (swResizeableActivities == null) {
        break missingId;
      }

      return new FragmentXtraModBinding((LinearLayout) rootView, itemResoSwitcher, swAnimod, swNetSpeed, swProBat, swResizeableActivities);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
