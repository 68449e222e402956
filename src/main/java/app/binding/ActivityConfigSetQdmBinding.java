package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import y4.ActivityBinding;

/**
 * Binding for activity_config_set_qdm (Tasker quick-doze action). The maintenance-window seek bar and
 * its labels are also reachable as modeSelector, dependentOption and dependentSummary, the names the
 * listeners use to enable them with the switch.
 */
public final class ActivityConfigSetQdmBinding implements ViewBinding, ActivityBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbar;

  @NonNull
  public final SwitchItemView switchItem;

  @NonNull
  public final TextView mwiLabel;

  @NonNull
  public final TextView dependentOption;

  @NonNull
  public final TextView mwiValue;

  @NonNull
  public final TextView dependentSummary;

  @NonNull
  public final SeslSeekBar seekBar;

  @NonNull
  public final SeslSeekBar modeSelector;

  public ActivityConfigSetQdmBinding(@NonNull ToolbarLayout rootView, @NonNull SwitchItemView switchItem, @NonNull TextView mwiLabel, @NonNull TextView mwiValue, @NonNull SeslSeekBar seekBar) {
    this.root = rootView;
    this.toolbar = rootView;
    this.switchItem = switchItem;
    this.mwiLabel = mwiLabel;
    this.dependentOption = mwiLabel;
    this.mwiValue = mwiValue;
    this.dependentSummary = mwiValue;
    this.seekBar = seekBar;
    this.modeSelector = seekBar;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConfigSetQdmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSetQdmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_set_qdm, parent, false);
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
  public static ActivityConfigSetQdmBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sw_qdm;
      SwitchItemView switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.tv_mwi_label;
      TextView mwiLabel = ViewBindings.findChildViewById(rootView, id);
      if (mwiLabel == null) {
        break missingId;
      }

      id = R.id.tv_mwi;
      TextView mwiValue = ViewBindings.findChildViewById(rootView, id);
      if (mwiValue == null) {
        break missingId;
      }

      id = R.id.sb_mwi;
      SeslSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ActivityConfigSetQdmBinding((ToolbarLayout) rootView, switchItem, mwiLabel, mwiValue, seekBar);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
