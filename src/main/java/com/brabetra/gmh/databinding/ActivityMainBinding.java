package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.NavDrawerLayout;
import dev.oneuiproject.oneui.widget.RelativeLinksCard;
import dev.oneuiproject.oneui.widget.RoundedFrameLayout;
import dev.oneuiproject.oneui.widget.TipsCard;

/**
 * Binding for activity_main: the drawer with the master switch bar, the scrolling content with the
 * tab container and the links card, the footer card and the loading overlay.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final NavDrawerLayout root;

  @NonNull
  public final NavDrawerLayout psmBrimeNoContainer;

  @NonNull
  public final NestedScrollView tvPsmHz;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final RelativeLinksCard lblSbPeakHz;

  @NonNull
  public final RoundedFrameLayout rsHzPsm;

  @NonNull
  public final TipsCard rsHzNpm;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView loadingIcon;

  public ActivityMainBinding(@NonNull NavDrawerLayout root, @NonNull NestedScrollView tvPsmHz,
      @NonNull FrameLayout mainContainer, @NonNull RelativeLinksCard lblSbPeakHz,
      @NonNull RoundedFrameLayout rsHzPsm, @NonNull TipsCard rsHzNpm,
      @NonNull FrameLayout loadingLayout, @NonNull ImageView loadingIcon) {
    this.root = root;
    this.psmBrimeNoContainer = root;
    this.tvPsmHz = tvPsmHz;
    this.mainContainer = mainContainer;
    this.lblSbPeakHz = lblSbPeakHz;
    this.rsHzPsm = rsHzPsm;
    this.rsHzNpm = rsHzNpm;
    this.loadingLayout = loadingLayout;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public NavDrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    int id = R.id.tv_psm_hz;
    missingId: {
      NestedScrollView tvPsmHz = ViewBindings.findChildViewById(root, id);
      if (tvPsmHz == null) {
        break missingId;
      }
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(root, id);
      if (mainContainer == null) {
        break missingId;
      }
      id = R.id.lbl_sb_peak_hz;
      RelativeLinksCard lblSbPeakHz = ViewBindings.findChildViewById(root, id);
      if (lblSbPeakHz == null) {
        break missingId;
      }
      id = R.id.rs_hz_psm;
      RoundedFrameLayout rsHzPsm = ViewBindings.findChildViewById(root, id);
      if (rsHzPsm == null) {
        break missingId;
      }
      id = R.id.rs_hz_npm;
      TipsCard rsHzNpm = ViewBindings.findChildViewById(root, id);
      if (rsHzNpm == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(root, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.loading_icon;
      ImageView loadingIcon = ViewBindings.findChildViewById(root, id);
      if (loadingIcon == null) {
        break missingId;
      }
      return new ActivityMainBinding((NavDrawerLayout) root, tvPsmHz, mainContainer, lblSbPeakHz,
          rsHzPsm, rsHzNpm, loadingLayout, loadingIcon);
    }
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
