/*
 * Binds a view tree that the caller has already inflated to typed fields for cards, seek bars,
 * labels, a check box and a switch. inflate creates no views: it looks up each required id under
 * the given view in a fixed order. It throws a NullPointerException naming the first id not found.
 * Otherwise it builds the binding with the given view cast to RoundedLinearLayout, through the
 * first constructor, which sets classId to 1. The second constructor sets classId 0 and takes
 * differently typed views. getRoot casts root by classId, so each constructor must get a root of
 * the matching type.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRadioButton;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.SeekBarPlus;
import dev.oneuiproject.oneui.widget.Separator;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Most fields are typed broadly, as View, TextView, SeslSeekBar or LinearLayout, so each can take
 * the argument of either constructor; a View field must be cast to the concrete type it was built
 * with before type-specific use.
 */
public final class ChargeLimitBinding implements ViewBinding {
  // Which layout this binding holds; decides the root view's type in getRoot().
  public final int classId;

  /**
   * Typed LinearLayout so it can hold the RoundedLinearLayout root of the first constructor or the
   * ToolbarLayout root of the second.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View cbPostMax;

  @NonNull
  public final View maxChargeCard;

  @NonNull
  public final TextView maxChargeMaxLabel;

  @NonNull
  public final TextView maxChargeMinLabel;

  @NonNull
  public final View minChargeCard;

  @NonNull
  public final View passThruContainer;

  @NonNull
  public final View passThruLimitSlider;

  @NonNull
  public final View miraFenMaxSlider;

  /**
   * Unlike the other slider fields, this one is typed SeslSeekBar, which both constructors'
   * arguments satisfy, so it can be used without a cast.
   */
  @NonNull
  public final SeslSeekBar miraFenMinSlider;

  @NonNull
  public final View passThruSwitch;

  @NonNull
  public final TextView minChargeMaxLabel;

  @NonNull
  public final TextView minChargeMinLabel;

  @NonNull
  public final TextView passThruLimitValue;

  @NonNull
  public final View passThruMaxLabel;

  @NonNull
  public final View passThruMinLabel;

  @NonNull
  public final View miraFenMaxCharge;

  @NonNull
  public final View miraFenMinCharge;

  /**
   * Used by inflate. Several parameters share a type: three SeslSeekBars, two CardItemViews and
   * nine TextViews. Argument order must therefore match inflate's call exactly, since a swap still
   * compiles.
   */
  public ChargeLimitBinding(@NonNull RoundedLinearLayout rootView, @NonNull AppCompatCheckBox cbPostMax,
      @NonNull CardItemView maxChargeCard, @NonNull CardItemView minChargeCard,
      @NonNull LinearLayout passThruContainer, @NonNull SeslSeekBar passThruLimitSlider,
      @NonNull SeslSeekBar miraFenMaxSlider, @NonNull SeslSeekBar miraFenMinSlider,
      @NonNull SwitchItemView passThruSwitch, @NonNull TextView maxChargeMaxLabel,
      @NonNull TextView maxChargeMinLabel, @NonNull TextView minChargeMaxLabel,
      @NonNull TextView minChargeMinLabel, @NonNull TextView passThruLimitValue,
      @NonNull TextView passThruMaxLabel, @NonNull TextView passThruMinLabel,
      @NonNull TextView miraFenMaxCharge, @NonNull TextView miraFenMinCharge) {
    // Any value other than 0 takes getRoot's default branch, which casts root to
    // RoundedLinearLayout, the type this constructor receives.
    this.classId = 1;

    this.root = rootView;
    this.cbPostMax = cbPostMax;
    this.maxChargeCard = maxChargeCard;
    this.minChargeCard = minChargeCard;
    this.passThruContainer = passThruContainer;
    this.passThruLimitSlider = passThruLimitSlider;
    this.miraFenMaxSlider = miraFenMaxSlider;
    this.miraFenMinSlider = miraFenMinSlider;
    this.passThruSwitch = passThruSwitch;
    this.maxChargeMaxLabel = maxChargeMaxLabel;
    this.maxChargeMinLabel = maxChargeMinLabel;
    this.minChargeMaxLabel = minChargeMaxLabel;
    this.minChargeMinLabel = minChargeMinLabel;
    this.passThruLimitValue = passThruLimitValue;
    this.passThruMaxLabel = passThruMaxLabel;
    this.passThruMinLabel = passThruMinLabel;
    this.miraFenMaxCharge = miraFenMaxCharge;
    this.miraFenMinCharge = miraFenMinCharge;
  }

  /**
   * Sets classId 0, so getRoot casts root to ToolbarLayout. Its parameters have other types than
   * those inflate finds, such as GmhRadioButton, RadioGroup, SeekBarPlus and ViewStub. They are
   * stored into the fields of the same name.
   */
  public ChargeLimitBinding(@NonNull ToolbarLayout rootView,
      @NonNull Separator maxChargeCard, @NonNull TextView maxChargeMaxLabel,
      @NonNull TextView maxChargeMinLabel, @NonNull GmhRadioButton minChargeCard,
      @NonNull GmhRadioButton passThruContainer, @NonNull GmhRadioButton passThruLimitSlider,
      @NonNull RadioGroup miraFenMaxSlider, @NonNull SeekBarPlus miraFenMinSlider,
      @NonNull SeekBarPlus passThruSwitch, @NonNull SeekBarPlus passThruMaxLabel,
      @NonNull SeekBarPlus passThruMinLabel, @NonNull ViewStub miraFenMaxCharge,
      @NonNull ViewStub miraFenMinCharge, @NonNull ToolbarLayout cbPostMax,
      @NonNull TextView minChargeMaxLabel, @NonNull TextView minChargeMinLabel,
      @NonNull TextView passThruLimitValue) {
    this.classId = 0;

    this.root = rootView;
    this.maxChargeCard = maxChargeCard;
    this.maxChargeMaxLabel = maxChargeMaxLabel;
    this.maxChargeMinLabel = maxChargeMinLabel;
    this.minChargeCard = minChargeCard;
    this.passThruContainer = passThruContainer;
    this.passThruLimitSlider = passThruLimitSlider;
    this.miraFenMaxSlider = miraFenMaxSlider;
    this.miraFenMinSlider = miraFenMinSlider;
    this.passThruSwitch = passThruSwitch;
    this.passThruMaxLabel = passThruMaxLabel;
    this.passThruMinLabel = passThruMinLabel;
    this.miraFenMaxCharge = miraFenMaxCharge;
    this.miraFenMinCharge = miraFenMinCharge;
    this.cbPostMax = cbPostMax;
    this.minChargeMaxLabel = minChargeMaxLabel;
    this.minChargeMinLabel = minChargeMinLabel;
    this.passThruLimitValue = passThruLimitValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Case 0 casts to ToolbarLayout and every other classId to RoundedLinearLayout; a root of
    // another type throws ClassCastException here rather than at construction.
    switch (classId) {
      case 0:
        return (ToolbarLayout) root;
      default:
        return (RoundedLinearLayout) root;
    }
  }

  @NonNull
  public static ChargeLimitBinding inflate(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the block can name the id that
    // failed.
    int id = R.id.cbPostMax;
    missingId: {
      AppCompatCheckBox cbPostMax = ViewBindings.findChildViewById(rootView, id);
      if (cbPostMax == null) {
        break missingId;
      }

      // Layout ids and field names differ from here on: civ_max_charge fills maxChargeCard,
      // rs_pro_bat_max fills miraFenMaxSlider, sw_passthrough fills passThruSwitch and
      // tvPassThruLimit fills passThruLimitValue.
      id = R.id.civ_max_charge;
      CardItemView civMaxCharge = ViewBindings.findChildViewById(rootView, id);
      if (civMaxCharge == null) {
        break missingId;
      }

      id = R.id.civ_min_charge;
      CardItemView civMinCharge = ViewBindings.findChildViewById(rootView, id);
      if (civMinCharge == null) {
        break missingId;
      }

      id = R.id.passThruContainer;
      LinearLayout passThruContainer = ViewBindings.findChildViewById(rootView, id);
      if (passThruContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens at this assignment; if the view with
      // this id is not a SeslSeekBar, a ClassCastException is thrown here instead of the
      // missing-id exception.
      id = R.id.rs_passthrough_limit;
      SeslSeekBar rsPassthroughLimit = ViewBindings.findChildViewById(rootView, id);
      if (rsPassthroughLimit == null) {
        break missingId;
      }

      id = R.id.rs_pro_bat_max;
      SeslSeekBar rsMiraFenMax = ViewBindings.findChildViewById(rootView, id);
      if (rsMiraFenMax == null) {
        break missingId;
      }

      id = R.id.rs_pro_bat_min;
      SeslSeekBar rsMiraFenMin = ViewBindings.findChildViewById(rootView, id);
      if (rsMiraFenMin == null) {
        break missingId;
      }

      id = R.id.sw_passthrough;
      SwitchItemView swPassthrough = ViewBindings.findChildViewById(rootView, id);
      if (swPassthrough == null) {
        break missingId;
      }

      id = R.id.tv_max_charge_max_lbl;
      TextView tvMaxChargeMaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChargeMaxLbl == null) {
        break missingId;
      }

      id = R.id.tv_max_charge_min_lbl;
      TextView tvMaxChargeMinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxChargeMinLbl == null) {
        break missingId;
      }

      id = R.id.tv_min_charge_max_lbl;
      TextView tvMinChargeMaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMinChargeMaxLbl == null) {
        break missingId;
      }

      id = R.id.tv_min_charge_min_lbl;
      TextView tvMinChargeMinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMinChargeMinLbl == null) {
        break missingId;
      }

      id = R.id.tvPassThruLimit;
      TextView tvPassThruLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPassThruLimit == null) {
        break missingId;
      }

      id = R.id.tv_pass_thru_max_lbl;
      TextView tvPassThruMaxLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPassThruMaxLbl == null) {
        break missingId;
      }

      id = R.id.tv_pass_thru_min_lbl;
      TextView tvPassThruMinLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPassThruMinLbl == null) {
        break missingId;
      }

      id = R.id.tv_pro_bat_max_charge;
      TextView tvMiraFenMaxCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMiraFenMaxCharge == null) {
        break missingId;
      }

      id = R.id.tv_pro_bat_min_charge;
      TextView tvMiraFenMinCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvMiraFenMinCharge == null) {
        break missingId;
      }

      // Casts rootView to RoundedLinearLayout, so a view of any other type throws
      // ClassCastException after all lookups pass; argument order follows the first constructor's
      // signature.
      return new ChargeLimitBinding((RoundedLinearLayout) rootView, cbPostMax, civMaxCharge, civMinCharge, passThruContainer, rsPassthroughLimit, rsMiraFenMax, rsMiraFenMin, swPassthrough, tvMaxChargeMaxLbl, tvMaxChargeMinLbl, tvMinChargeMaxLbl, tvMinChargeMinLbl, tvPassThruLimit, tvPassThruMaxLbl, tvPassThruMinLbl, tvMiraFenMaxCharge, tvMiraFenMinCharge);
    }
    // Reached only through a break; the message carries the failing id's full resource name, taken
    // from rootView's resources.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
