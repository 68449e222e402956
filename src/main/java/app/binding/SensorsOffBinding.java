package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RadioItemView;
import dev.oneuiproject.oneui.widget.RadioItemViewGroup;

import y4.ActivityBinding;

/**
 * Binding for activity_config_set_sensorsoff (Tasker sensors-off action). Each radio item has a named
 * field and an option0..3 alias in state order: disable, enable, tile on, tile off.
 */
public final class SensorsOffBinding implements ViewBinding, ActivityBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout switchBar;

  @NonNull
  public final RadioItemViewGroup rvgSensorsOff;

  @NonNull
  public final RadioItemView rivDisable;

  @NonNull
  public final RadioItemView option0;

  @NonNull
  public final RadioItemView rivEnable;

  @NonNull
  public final RadioItemView option1;

  @NonNull
  public final RadioItemView rivTurnOnTile;

  @NonNull
  public final RadioItemView option2;

  @NonNull
  public final RadioItemView rivTurnOffTile;

  @NonNull
  public final RadioItemView option3;

  @NonNull
  public final View anchor;

  public SensorsOffBinding(@NonNull ToolbarLayout rootView, @NonNull RadioItemViewGroup rvgSensorsOff, @NonNull RadioItemView rivDisable, @NonNull RadioItemView rivEnable, @NonNull RadioItemView rivTurnOnTile, @NonNull RadioItemView rivTurnOffTile, @NonNull View anchor) {
    this.root = rootView;
    this.switchBar = rootView;
    this.rvgSensorsOff = rvgSensorsOff;
    this.rivDisable = rivDisable;
    this.option0 = rivDisable;
    this.rivEnable = rivEnable;
    this.option1 = rivEnable;
    this.rivTurnOnTile = rivTurnOnTile;
    this.option2 = rivTurnOnTile;
    this.rivTurnOffTile = rivTurnOffTile;
    this.option3 = rivTurnOffTile;
    this.anchor = anchor;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SensorsOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorsOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_set_sensorsoff, parent, false);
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
  public static SensorsOffBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rvg_sensors_off;
      RadioItemViewGroup rvgSensorsOff = ViewBindings.findChildViewById(rootView, id);
      if (rvgSensorsOff == null) {
        break missingId;
      }

      id = R.id.riv_disable;
      RadioItemView rivDisable = ViewBindings.findChildViewById(rootView, id);
      if (rivDisable == null) {
        break missingId;
      }

      id = R.id.riv_enable;
      RadioItemView rivEnable = ViewBindings.findChildViewById(rootView, id);
      if (rivEnable == null) {
        break missingId;
      }

      id = R.id.riv_turn_on_tile;
      RadioItemView rivTurnOnTile = ViewBindings.findChildViewById(rootView, id);
      if (rivTurnOnTile == null) {
        break missingId;
      }

      id = R.id.riv_turn_off_tile;
      RadioItemView rivTurnOffTile = ViewBindings.findChildViewById(rootView, id);
      if (rivTurnOffTile == null) {
        break missingId;
      }

      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      return new SensorsOffBinding((ToolbarLayout) rootView, rvgSensorsOff, rivDisable, rivEnable, rivTurnOnTile, rivTurnOffTile, anchor);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
