package com.brabetra.gmh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SeslIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.widget.CardItemView;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.RoundedTabLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * Binding for fragment_hz_mod (refresh-rate tab); RefreshRatesViewInflater builds it as
 * FragmentRefreshRatesBinding. The rows are also reachable under the names the state code uses.
 */
public final class FragmentHzModBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout refreshRatesContainer;

  @NonNull
  public final CardItemView civDefaultHzs;

  @NonNull
  public final CardItemView refreshRateCard;

  @NonNull
  public final CardItemView minRefreshRateOption;

  @NonNull
  public final SeslIndicator dotIndicator;

  @NonNull
  public final RoundedLinearLayout brimeNoCard;

  @NonNull
  public final ViewStub stubFlRrmNotSupported;

  @NonNull
  public final SwitchItemView swAodHz;

  @NonNull
  public final SwitchItemView pauseOption;

  @NonNull
  public final SwitchItemView swHzMntr;

  @NonNull
  public final SwitchItemView protectOption;

  @NonNull
  public final SwitchItemView swPerApp;

  @NonNull
  public final SwitchItemView perAppSwitch;

  @NonNull
  public final SwitchItemView swPreventHigh;

  @NonNull
  public final SwitchItemView forceRateSwitch;

  @NonNull
  public final SwitchItemView swPreventStdOnPsm;

  @NonNull
  public final SwitchItemView rateLimitSwitch;

  @NonNull
  public final RoundedTabLayout tabsRefreshRateMode;

  @NonNull
  public final RoundedTabLayout modeTabs;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 modeContent;

  /** The rows and cards as the tab's renderers and handlers name them. */
  @NonNull
  public final SwitchItemView screenOffModeSwitch, optionSwitch, primaryRateSwitch, secondaryRateSwitch, mainSwitch, hzMonitorSwitch, perAppPreference;

  @NonNull
  public final View refreshRatesCard, refreshRatesHeader, modesCard, modesHeader;

  public FragmentHzModBinding(@NonNull LinearLayout rootView, @NonNull CardItemView civDefaultHzs, @NonNull SeslIndicator dotIndicator, @NonNull RoundedLinearLayout brimeNoCard, @NonNull ViewStub stubFlRrmNotSupported, @NonNull SwitchItemView swAodHz, @NonNull SwitchItemView swHzMntr, @NonNull SwitchItemView swPerApp, @NonNull SwitchItemView swPreventHigh, @NonNull SwitchItemView swPreventStdOnPsm, @NonNull RoundedTabLayout tabsRefreshRateMode, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.refreshRatesContainer = rootView;
    this.civDefaultHzs = civDefaultHzs;
    this.refreshRateCard = civDefaultHzs;
    this.minRefreshRateOption = civDefaultHzs;
    this.dotIndicator = dotIndicator;
    this.brimeNoCard = brimeNoCard;
    this.stubFlRrmNotSupported = stubFlRrmNotSupported;
    this.swAodHz = swAodHz;
    this.pauseOption = swAodHz;
    this.swHzMntr = swHzMntr;
    this.protectOption = swHzMntr;
    this.swPerApp = swPerApp;
    this.perAppSwitch = swPerApp;
    this.swPreventHigh = swPreventHigh;
    this.forceRateSwitch = swPreventHigh;
    this.swPreventStdOnPsm = swPreventStdOnPsm;
    this.rateLimitSwitch = swPreventStdOnPsm;
    this.tabsRefreshRateMode = tabsRefreshRateMode;
    this.modeTabs = tabsRefreshRateMode;
    this.viewPager = viewPager;
    this.modeContent = viewPager;
    this.screenOffModeSwitch = swAodHz;
    this.optionSwitch = swAodHz;
    this.primaryRateSwitch = swPreventStdOnPsm;
    this.secondaryRateSwitch = swHzMntr;
    this.mainSwitch = swHzMntr;
    this.hzMonitorSwitch = swHzMntr;
    this.perAppPreference = swPerApp;
    this.refreshRatesCard = brimeNoCard;
    this.refreshRatesHeader = dotIndicator;
    this.modesCard = viewPager;
    this.modesHeader = tabsRefreshRateMode;
  }


  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHzModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHzModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hz_mod, parent, false);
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
  public static FragmentHzModBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that was not found.
    int id = R.id.civ_default_hzs;
    missingId: {
      CardItemView civDefaultHzs = ViewBindings.findChildViewById(rootView, id);
      if (civDefaultHzs == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      SeslIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.hz_ctrl_card;
      RoundedLinearLayout brimeNoCard = ViewBindings.findChildViewById(rootView, id);
      if (brimeNoCard == null) {
        break missingId;
      }

      id = R.id.stub_flRrmNotSupported;
      ViewStub stubFlRrmNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (stubFlRrmNotSupported == null) {
        break missingId;
      }

      id = R.id.sw_aod_hz;
      SwitchItemView swAodHz = ViewBindings.findChildViewById(rootView, id);
      if (swAodHz == null) {
        break missingId;
      }

      id = R.id.sw_hz_mntr;
      SwitchItemView swHzMntr = ViewBindings.findChildViewById(rootView, id);
      if (swHzMntr == null) {
        break missingId;
      }

      id = R.id.sw_per_app;
      SwitchItemView swPerApp = ViewBindings.findChildViewById(rootView, id);
      if (swPerApp == null) {
        break missingId;
      }

      id = R.id.swPreventHigh;
      SwitchItemView swPreventHigh = ViewBindings.findChildViewById(rootView, id);
      if (swPreventHigh == null) {
        break missingId;
      }

      id = R.id.swPreventStdOnPsm;
      SwitchItemView swPreventStdOnPsm = ViewBindings.findChildViewById(rootView, id);
      if (swPreventStdOnPsm == null) {
        break missingId;
      }

      id = R.id.tabs_refresh_rate_mode;
      RoundedTabLayout tabsRefreshRateMode = ViewBindings.findChildViewById(rootView, id);
      if (tabsRefreshRateMode == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHzModBinding((LinearLayout) rootView, civDefaultHzs, dotIndicator, brimeNoCard, stubFlRrmNotSupported, swAodHz, swHzMntr, swPerApp, swPreventHigh, swPreventStdOnPsm, tabsRefreshRateMode, viewPager);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
