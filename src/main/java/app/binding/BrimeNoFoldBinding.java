package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;

/**
 * Binding for activity_hz_ctrl_fold, the range sliders of dual-display devices: one slider and label per
 * power mode for the main display, and a *Folded set for the cover display.
 */
public final class BrimeNoFoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GmhRangeSlider npmSlider;

  @NonNull
  public final TextView npmHz;

  @NonNull
  public final GmhRangeSlider psmSlider;

  @NonNull
  public final TextView psmHz;

  @NonNull
  public final GmhRangeSlider lowbatSlider;

  @NonNull
  public final TextView lowbatHz;

  @NonNull
  public final GmhRangeSlider npmSliderFolded;

  @NonNull
  public final TextView npmHzFolded;

  @NonNull
  public final GmhRangeSlider psmSliderFolded;

  @NonNull
  public final TextView psmHzFolded;

  @NonNull
  public final GmhRangeSlider lowbatSliderFolded;

  @NonNull
  public final TextView lowbatHzFolded;

  public BrimeNoFoldBinding(@NonNull LinearLayout rootView, @NonNull GmhRangeSlider npmSlider, @NonNull TextView npmHz, @NonNull GmhRangeSlider psmSlider, @NonNull TextView psmHz, @NonNull GmhRangeSlider lowbatSlider, @NonNull TextView lowbatHz, @NonNull GmhRangeSlider npmSliderFolded, @NonNull TextView npmHzFolded, @NonNull GmhRangeSlider psmSliderFolded, @NonNull TextView psmHzFolded, @NonNull GmhRangeSlider lowbatSliderFolded, @NonNull TextView lowbatHzFolded) {
    this.root = rootView;
    this.npmSlider = npmSlider;
    this.npmHz = npmHz;
    this.psmSlider = psmSlider;
    this.psmHz = psmHz;
    this.lowbatSlider = lowbatSlider;
    this.lowbatHz = lowbatHz;
    this.npmSliderFolded = npmSliderFolded;
    this.npmHzFolded = npmHzFolded;
    this.psmSliderFolded = psmSliderFolded;
    this.psmHzFolded = psmHzFolded;
    this.lowbatSliderFolded = lowbatSliderFolded;
    this.lowbatHzFolded = lowbatHzFolded;
  }

  /**
   * Inflates the layout into parent and attaches it there, as BrimeNoNormBinding.inflate does.
   */
  @NonNull
  public static BrimeNoFoldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BrimeNoFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrimeNoFoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hz_ctrl_fold, parent, false);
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
  public static BrimeNoFoldBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.rs_hz_npm;
    missingId: {
      GmhRangeSlider npmSlider = ViewBindings.findChildViewById(rootView, id);
      if (npmSlider == null) {
        break missingId;
      }

      id = R.id.tv_npm_hz;
      TextView npmHz = ViewBindings.findChildViewById(rootView, id);
      if (npmHz == null) {
        break missingId;
      }

      id = R.id.rs_hz_psm;
      GmhRangeSlider psmSlider = ViewBindings.findChildViewById(rootView, id);
      if (psmSlider == null) {
        break missingId;
      }

      id = R.id.tv_psm_hz;
      TextView psmHz = ViewBindings.findChildViewById(rootView, id);
      if (psmHz == null) {
        break missingId;
      }

      id = R.id.rs_hz_lowbat;
      GmhRangeSlider lowbatSlider = ViewBindings.findChildViewById(rootView, id);
      if (lowbatSlider == null) {
        break missingId;
      }

      id = R.id.tv_lowbat_hz;
      TextView lowbatHz = ViewBindings.findChildViewById(rootView, id);
      if (lowbatHz == null) {
        break missingId;
      }

      id = R.id.rs_hz_npm_folded;
      GmhRangeSlider npmSliderFolded = ViewBindings.findChildViewById(rootView, id);
      if (npmSliderFolded == null) {
        break missingId;
      }

      id = R.id.tv_npm_hz_folded;
      TextView npmHzFolded = ViewBindings.findChildViewById(rootView, id);
      if (npmHzFolded == null) {
        break missingId;
      }

      id = R.id.rs_hz_psm_folded;
      GmhRangeSlider psmSliderFolded = ViewBindings.findChildViewById(rootView, id);
      if (psmSliderFolded == null) {
        break missingId;
      }

      id = R.id.tv_psm_hz_folded;
      TextView psmHzFolded = ViewBindings.findChildViewById(rootView, id);
      if (psmHzFolded == null) {
        break missingId;
      }

      id = R.id.rs_hz_lowbat_folded;
      GmhRangeSlider lowbatSliderFolded = ViewBindings.findChildViewById(rootView, id);
      if (lowbatSliderFolded == null) {
        break missingId;
      }

      id = R.id.tv_lowbat_hz_folded;
      TextView lowbatHzFolded = ViewBindings.findChildViewById(rootView, id);
      if (lowbatHzFolded == null) {
        break missingId;
      }

      return new BrimeNoFoldBinding((LinearLayout) rootView, npmSlider, npmHz, psmSlider, psmHz, lowbatSlider, lowbatHz, npmSliderFolded, npmHzFolded, psmSliderFolded, psmHzFolded, lowbatSliderFolded, lowbatHzFolded);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
