/*
 * Gathers the views of the activity_hz_ctrl_norm layout, which inflate adds under a
 * caller-supplied parent instead of returning as a standalone tree. Lookups run against that
 * parent in a fixed order, and the first missing id ends in a NullPointerException naming it. Of
 * the two constructors, the one inflate uses stores the parent as root with classId 0. The other
 * takes classId from its caller. getRoot reads classId to pick the type root is cast to before
 * returning it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.Separator;

public final class BrimeNoNormBinding implements ViewBinding {
  // Which layout this binding holds; decides the root view's type in getRoot().
  public final int classId;

  /**
   * Declared as ViewGroup so it can hold either constructor's root: a ToolbarLayout from the
   * first, or the parent passed to inflate from the second.
   */
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View lblSbPeakHz;

  @NonNull
  public final View lbBrimeNoContainer;

  /**
   * Typed Object, so callers must cast before using it as a view; inflate stores a RelativeLayout
   * here.
   */
  @NonNull
  public final Object psmBrimeNoContainer;

  @NonNull
  public final View tvLowbatHz;

  @NonNull
  public final View tvNpmHz;

  @NonNull
  public final View tvPsmHz;

  @NonNull
  public final View rsHzLowbat;

  @NonNull
  public final View rsHzNpm;

  @NonNull
  public final View rsHzPsm;

  /**
   * Takes classId from the caller instead of fixing it, so getRoot's cast depends on that value;
   * rsHzPsm must be a ViewGroup here, while the other views may be any View.
   */
  public BrimeNoNormBinding(@NonNull ToolbarLayout rootView,
      @NonNull View lbBrimeNoContainer, @NonNull Object psmBrimeNoContainer, @NonNull View lblSbPeakHz,
      @NonNull View tvLowbatHz, @NonNull View tvNpmHz, @NonNull View tvPsmHz, @NonNull View rsHzLowbat,
      @NonNull View rsHzNpm, @NonNull ViewGroup rsHzPsm, int classId) {
    this.classId = classId;
    this.root = rootView;
    this.lbBrimeNoContainer = lbBrimeNoContainer;
    this.psmBrimeNoContainer = psmBrimeNoContainer;
    this.lblSbPeakHz = lblSbPeakHz;
    this.tvLowbatHz = tvLowbatHz;
    this.tvNpmHz = tvNpmHz;
    this.tvPsmHz = tvPsmHz;
    this.rsHzLowbat = rsHzLowbat;
    this.rsHzNpm = rsHzNpm;
    this.rsHzPsm = rsHzPsm;
  }

  /**
   * The constructor inflate calls. classId is fixed at 0, so getRoot returns root without a cast.
   * The root here is the inflate parent, which need not be a NavDrawerLayout or ToolbarLayout.
   */
  public BrimeNoNormBinding(@NonNull ViewGroup rootView, @NonNull RelativeLayout lbBrimeNoContainer,
      @NonNull TextView lblSbPeakHz, @NonNull RelativeLayout psmBrimeNoContainer,
      @NonNull GmhRangeSlider rsHzLowbat, @NonNull GmhRangeSlider rsHzNpm,
      @NonNull GmhRangeSlider rsHzPsm, @NonNull TextView tvLowbatHz, @NonNull TextView tvNpmHz,
      @NonNull TextView tvPsmHz) {
    this.classId = 0;
    this.root = rootView;
    this.lbBrimeNoContainer = lbBrimeNoContainer;
    this.lblSbPeakHz = lblSbPeakHz;
    this.psmBrimeNoContainer = psmBrimeNoContainer;
    this.rsHzLowbat = rsHzLowbat;
    this.rsHzNpm = rsHzNpm;
    this.rsHzPsm = rsHzPsm;
    this.tvLowbatHz = tvLowbatHz;
    this.tvNpmHz = tvNpmHz;
    this.tvPsmHz = tvPsmHz;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Case 0 returns root as stored and case 1 casts it to NavDrawerLayout. Case 2 and any other
    // value, such as -1 or 3, cast it to ToolbarLayout. Each cast throws ClassCastException if
    // root is not of that type.
    switch (classId) {
      case 0:
        return root;
      case 1:
        return (NavDrawerLayout) root;
      case 2:
        return (ToolbarLayout) root;
      default:
        return (ToolbarLayout) root;
    }
  }

  @NonNull
  public static BrimeNoNormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent and
    // returns parent, so the result is not kept and the lookups below search parent.
    inflater.inflate(R.layout.activity_hz_ctrl_norm, parent);
    // id is reassigned before each lookup, so the exception after the block reports the id that
    // was missing.
    int id = R.id.divider_lowbat_slider;
    missingId: {
      // divider_lowbat_slider, divider_psm_slider, header_title, lbl_sb_peak_hz_lowbat and
      // lbl_sb_peak_hz_psm must exist or inflation fails, though none reaches the constructor.
      View dividerLowbatSlider = ViewBindings.findChildViewById(parent, id);
      if (dividerLowbatSlider == null) {
        break missingId;
      }

      id = R.id.divider_psm_slider;
      View dividerPsmSlider = ViewBindings.findChildViewById(parent, id);
      if (dividerPsmSlider == null) {
        break missingId;
      }

      id = R.id.header_title;
      Separator separator = ViewBindings.findChildViewById(parent, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.lbBrimeNoContainer;
      RelativeLayout lbBrimeNoContainer = ViewBindings.findChildViewById(parent, id);
      if (lbBrimeNoContainer == null) {
        break missingId;
      }

      id = R.id.lbl_sb_peak_hz;
      TextView lblSbPeakHz = ViewBindings.findChildViewById(parent, id);
      if (lblSbPeakHz == null) {
        break missingId;
      }

      id = R.id.lbl_sb_peak_hz_lowbat;
      TextView lblSbPeakHzLowbat = ViewBindings.findChildViewById(parent, id);
      if (lblSbPeakHzLowbat == null) {
        break missingId;
      }

      id = R.id.lbl_sb_peak_hz_psm;
      TextView lblSbPeakHzPsm = ViewBindings.findChildViewById(parent, id);
      if (lblSbPeakHzPsm == null) {
        break missingId;
      }

      id = R.id.psmBrimeNoContainer;
      RelativeLayout psmBrimeNoContainer = ViewBindings.findChildViewById(parent, id);
      if (psmBrimeNoContainer == null) {
        break missingId;
      }

      id = R.id.rs_hz_lowbat;
      GmhRangeSlider rsHzLowbat = ViewBindings.findChildViewById(parent, id);
      if (rsHzLowbat == null) {
        break missingId;
      }

      id = R.id.rs_hz_npm;
      GmhRangeSlider rsHzNpm = ViewBindings.findChildViewById(parent, id);
      if (rsHzNpm == null) {
        break missingId;
      }

      id = R.id.rs_hz_psm;
      GmhRangeSlider rsHzPsm = ViewBindings.findChildViewById(parent, id);
      if (rsHzPsm == null) {
        break missingId;
      }

      id = R.id.tv_lowbat_hz;
      TextView tvLowbatHz = ViewBindings.findChildViewById(parent, id);
      if (tvLowbatHz == null) {
        break missingId;
      }

      id = R.id.tv_npm_hz;
      TextView tvNpmHz = ViewBindings.findChildViewById(parent, id);
      if (tvNpmHz == null) {
        break missingId;
      }

      id = R.id.tv_psm_hz;
      TextView tvPsmHz = ViewBindings.findChildViewById(parent, id);
      if (tvPsmHz == null) {
        break missingId;
      }

      // Passes parent as the root, so getRoot() returns the caller's own ViewGroup rather than a
      // view created by this inflation.
      return new BrimeNoNormBinding(parent, lbBrimeNoContainer, lblSbPeakHz, psmBrimeNoContainer, rsHzLowbat, rsHzNpm, rsHzPsm, tvLowbatHz, tvNpmHz, tvPsmHz);
    }
    // Reached only through a break; the failing id is turned into its package:type/name form using
    // parent's resources.
    String resourceName = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
