package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for inc_mirafen_thresh as the battery protection state code reads it: charge* is the charge
 * limit card, min* the resume level card, max* and extra* the pass-through block.
 */
public final class MiraFenContentBinding implements ViewBinding {
  @NonNull
  public final RoundedLinearLayout root;

  @NonNull
  public final AppCompatCheckBox extraCheckBox;

  @NonNull
  public final CardItemView chargeCard;

  @NonNull
  public final CardItemView minCard;

  @NonNull
  public final LinearLayout maxContainer;

  @NonNull
  public final SeslSeekBar maxSeekBar;

  @NonNull
  public final SeslSeekBar chargeSeekBar;

  @NonNull
  public final SeslSeekBar minSeekBar;

  @NonNull
  public final SwitchItemView extraSwitch;

  @NonNull
  public final TextView chargeLowestLabel;

  @NonNull
  public final TextView minLowestLabel;

  @NonNull
  public final TextView maxTitle;

  @NonNull
  public final TextView chargeTitle;

  @NonNull
  public final TextView minTitle;

  public MiraFenContentBinding(@NonNull RoundedLinearLayout rootView, @NonNull AppCompatCheckBox extraCheckBox, @NonNull CardItemView chargeCard, @NonNull CardItemView minCard, @NonNull LinearLayout maxContainer, @NonNull SeslSeekBar maxSeekBar, @NonNull SeslSeekBar chargeSeekBar, @NonNull SeslSeekBar minSeekBar, @NonNull SwitchItemView extraSwitch, @NonNull TextView chargeLowestLabel, @NonNull TextView minLowestLabel, @NonNull TextView maxTitle, @NonNull TextView chargeTitle, @NonNull TextView minTitle) {
    this.root = rootView;
    this.extraCheckBox = extraCheckBox;
    this.chargeCard = chargeCard;
    this.minCard = minCard;
    this.maxContainer = maxContainer;
    this.maxSeekBar = maxSeekBar;
    this.chargeSeekBar = chargeSeekBar;
    this.minSeekBar = minSeekBar;
    this.extraSwitch = extraSwitch;
    this.chargeLowestLabel = chargeLowestLabel;
    this.minLowestLabel = minLowestLabel;
    this.maxTitle = maxTitle;
    this.chargeTitle = chargeTitle;
    this.minTitle = minTitle;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static MiraFenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiraFenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_mirafen_thresh, parent, false);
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
  public static MiraFenContentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.cbPostMax;
    missingId: {
      AppCompatCheckBox extraCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (extraCheckBox == null) {
        break missingId;
      }

      id = R.id.civ_max_charge;
      CardItemView chargeCard = ViewBindings.findChildViewById(rootView, id);
      if (chargeCard == null) {
        break missingId;
      }

      id = R.id.civ_min_charge;
      CardItemView minCard = ViewBindings.findChildViewById(rootView, id);
      if (minCard == null) {
        break missingId;
      }

      id = R.id.passThruContainer;
      LinearLayout maxContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxContainer == null) {
        break missingId;
      }

      id = R.id.rs_passthrough_limit;
      SeslSeekBar maxSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (maxSeekBar == null) {
        break missingId;
      }

      id = R.id.rs_pro_bat_max;
      SeslSeekBar chargeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (chargeSeekBar == null) {
        break missingId;
      }

      id = R.id.rs_pro_bat_min;
      SeslSeekBar minSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (minSeekBar == null) {
        break missingId;
      }

      id = R.id.sw_passthrough;
      SwitchItemView extraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extraSwitch == null) {
        break missingId;
      }

      id = R.id.tv_max_charge_min_lbl;
      TextView chargeLowestLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargeLowestLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_charge_min_lbl;
      TextView minLowestLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLowestLabel == null) {
        break missingId;
      }

      id = R.id.tvPassThruLimit;
      TextView maxTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_bat_max_charge;
      TextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_bat_min_charge;
      TextView minTitle = ViewBindings.findChildViewById(rootView, id);
      if (minTitle == null) {
        break missingId;
      }

      return new MiraFenContentBinding((RoundedLinearLayout) rootView, extraCheckBox, chargeCard, minCard, maxContainer, maxSeekBar, chargeSeekBar, minSeekBar, extraSwitch, chargeLowestLabel, minLowestLabel, maxTitle, chargeTitle, minTitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
