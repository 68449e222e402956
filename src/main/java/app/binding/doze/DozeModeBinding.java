package app.binding.doze;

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
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for activity_doze_opts. DozeModeActivity reads the views by their layout names, the UI
 * collector by role: lockPatternCard, sensorCard, lockPatternSwitch, whitelistSwitch and the
 * delay* views are the same objects.
 */
public final class DozeModeBinding implements ViewBinding {
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final CardItemView battOptimSettings;

  @NonNull
  public final CardItemView lockPatternCard;

  @NonNull
  public final CardItemView dozeHistory;

  @NonNull
  public final SeslSeekBar sbMwi;

  @NonNull
  public final SeslSeekBar delaySeekBar;

  @NonNull
  public final SeslSeekBar seekBar;

  @NonNull
  public final SwitchItemView swEnablePSM;

  @NonNull
  public final SwitchItemView lockPatternSwitch;

  @NonNull
  public final SwitchItemView swNoMaintenance;

  @NonNull
  public final SwitchItemView whitelistSwitch;

  @NonNull
  public final TextView tvMwi;

  @NonNull
  public final TextView delayValue;

  @NonNull
  public final TextView tvMwiLabel;

  @NonNull
  public final TextView delayTitle;

  @NonNull
  public final TextView tvQdmNote;

  @NonNull
  public final CardItemView whiteListSettings;

  @NonNull
  public final CardItemView sensorCard;

  public DozeModeBinding(@NonNull ToolbarLayout rootView, @NonNull CardItemView battOptimSettings, @NonNull CardItemView dozeHistory, @NonNull SeslSeekBar sbMwi, @NonNull SwitchItemView swEnablePSM, @NonNull SwitchItemView swNoMaintenance, @NonNull TextView tvMwi, @NonNull TextView tvMwiLabel, @NonNull TextView tvQdmNote, @NonNull CardItemView whiteListSettings) {
    this.root = rootView;
    this.toolbarLayout = rootView;
    this.battOptimSettings = battOptimSettings;
    this.lockPatternCard = battOptimSettings;
    this.dozeHistory = dozeHistory;
    this.sbMwi = sbMwi;
    this.delaySeekBar = sbMwi;
    this.seekBar = sbMwi;
    this.swEnablePSM = swEnablePSM;
    this.lockPatternSwitch = swEnablePSM;
    this.swNoMaintenance = swNoMaintenance;
    this.whitelistSwitch = swNoMaintenance;
    this.tvMwi = tvMwi;
    this.delayValue = tvMwi;
    this.tvMwiLabel = tvMwiLabel;
    this.delayTitle = tvMwiLabel;
    this.tvQdmNote = tvQdmNote;
    this.whiteListSettings = whiteListSettings;
    this.sensorCard = whiteListSettings;
  }

  /**
   * The argument order DozeModeActivity builds the binding with; toolbarLayout is the root again.
   */
  public DozeModeBinding(@NonNull ToolbarLayout rootView, @NonNull CardItemView battOptimSettings,
      @NonNull CardItemView dozeHistory, @NonNull SeslSeekBar sbMwi,
      @NonNull SwitchItemView swEnablePSM, @NonNull SwitchItemView swNoMaintenance,
      @NonNull ToolbarLayout toolbarLayout, @NonNull TextView tvMwi, @NonNull TextView tvMwiLabel,
      @NonNull TextView tvQdmNote, @NonNull CardItemView whiteListSettings) {
    this(rootView, battOptimSettings, dozeHistory, sbMwi, swEnablePSM, swNoMaintenance, tvMwi,
        tvMwiLabel, tvQdmNote, whiteListSettings);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DozeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DozeModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doze_opts, parent, false);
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
  public static DozeModeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.nsv;
    missingId: {
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.batt_optim_settings;
      CardItemView battOptimSettings = ViewBindings.findChildViewById(rootView, id);
      if (battOptimSettings == null) {
        break missingId;
      }

      id = R.id.doze_history;
      CardItemView dozeHistory = ViewBindings.findChildViewById(rootView, id);
      if (dozeHistory == null) {
        break missingId;
      }

      id = R.id.sb_mwi;
      SeslSeekBar sbMwi = ViewBindings.findChildViewById(rootView, id);
      if (sbMwi == null) {
        break missingId;
      }

      id = R.id.swEnablePSM;
      SwitchItemView swEnablePSM = ViewBindings.findChildViewById(rootView, id);
      if (swEnablePSM == null) {
        break missingId;
      }

      id = R.id.sw_no_maintenance;
      SwitchItemView swNoMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (swNoMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_mwi;
      TextView tvMwi = ViewBindings.findChildViewById(rootView, id);
      if (tvMwi == null) {
        break missingId;
      }

      id = R.id.tv_mwi_label;
      TextView tvMwiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMwiLabel == null) {
        break missingId;
      }

      id = R.id.tv_qdm_note;
      TextView tvQdmNote = ViewBindings.findChildViewById(rootView, id);
      if (tvQdmNote == null) {
        break missingId;
      }

      id = R.id.white_list_settings;
      CardItemView whiteListSettings = ViewBindings.findChildViewById(rootView, id);
      if (whiteListSettings == null) {
        break missingId;
      }

      return new DozeModeBinding((ToolbarLayout) rootView, battOptimSettings, dozeHistory, sbMwi, swEnablePSM, swNoMaintenance, tvMwi, tvMwiLabel, tvQdmNote, whiteListSettings);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
