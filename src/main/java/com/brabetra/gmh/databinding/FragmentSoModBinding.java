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

import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for fragment_so_mod (screen-off automations tab); DependencyFactory builds it as
 * ScreenOffViewBinding.
 */
public final class FragmentSoModBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchItemView swAutoOffSync;

  @NonNull
  public final SwitchItemView settingsOption;

  @NonNull
  public final SwitchItemView secondaryOptionSwitch;

  @NonNull
  public final SwitchItemView swAutoPsm;

  @NonNull
  public final SwitchItemView sensorsOption;

  @NonNull
  public final SwitchItemView primaryOptionSwitch;

  @NonNull
  public final SwitchItemView swAutoSensorsOff;

  @NonNull
  public final SwitchItemView sensorsOffSwitch;

  @NonNull
  public final SwitchItemView swQuickDoze;

  @NonNull
  public final SwitchItemView aodOption;

  /** The rows as the tab's renderer (SwitchUpdateCoroutine) names them. */
  @NonNull
  public final SwitchItemView primarySwitch, secondarySwitch, tertiarySwitch, quaternarySwitch;

  public FragmentSoModBinding(@NonNull LinearLayout rootView, @NonNull SwitchItemView swAutoOffSync, @NonNull SwitchItemView swAutoPsm, @NonNull SwitchItemView swAutoSensorsOff, @NonNull SwitchItemView swQuickDoze) {
    this.root = rootView;
    this.swAutoOffSync = swAutoOffSync;
    this.settingsOption = swAutoOffSync;
    this.secondaryOptionSwitch = swAutoOffSync;
    this.swAutoPsm = swAutoPsm;
    this.sensorsOption = swAutoPsm;
    this.primaryOptionSwitch = swAutoPsm;
    this.swAutoSensorsOff = swAutoSensorsOff;
    this.sensorsOffSwitch = swAutoSensorsOff;
    this.swQuickDoze = swQuickDoze;
    this.aodOption = swQuickDoze;
    this.primarySwitch = swAutoPsm;
    this.secondarySwitch = swAutoOffSync;
    this.tertiarySwitch = swQuickDoze;
    this.quaternarySwitch = swAutoSensorsOff;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSoModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_so_mod, parent, false);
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
  public static FragmentSoModBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.sw_auto_off_sync;
    missingId: {
      SwitchItemView swAutoOffSync = ViewBindings.findChildViewById(rootView, id);
      if (swAutoOffSync == null) {
        break missingId;
      }

      id = R.id.sw_auto_psm;
      SwitchItemView swAutoPsm = ViewBindings.findChildViewById(rootView, id);
      if (swAutoPsm == null) {
        break missingId;
      }

      id = R.id.sw_auto_sensors_off;
      SwitchItemView swAutoSensorsOff = ViewBindings.findChildViewById(rootView, id);
      if (swAutoSensorsOff == null) {
        break missingId;
      }

      id = R.id.sw_quick_doze;
      SwitchItemView swQuickDoze = ViewBindings.findChildViewById(rootView, id);
      if (swQuickDoze == null) {
        break missingId;
      }

      return new FragmentSoModBinding((LinearLayout) rootView, swAutoOffSync, swAutoPsm, swAutoSensorsOff, swQuickDoze);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
