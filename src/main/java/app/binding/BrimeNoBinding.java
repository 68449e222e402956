/*
 * Gathers the views of the activity_hz_ctrl layout into typed, final fields so callers need not
 * look up ids themselves. The static inflate method inflates that layout with no parent. It then
 * resolves each required child id in a fixed order through ViewBindings.findChildViewById. The
 * first id that finds nothing ends the search with a NullPointerException naming that id's
 * resource. When every lookup succeeds, the constructor copies the found views into fields, and
 * getRoot returns the inflated root; a binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brabetra.gmh.R;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedFrameLayout;
import dev.oneuiproject.oneui.widget.RoundedLinearLayout;
import dev.oneuiproject.oneui.widget.RoundedTabLayout;
import dev.oneuiproject.oneui.widget.Separator;
import dev.oneuiproject.oneui.widget.SwitchItemView;

/**
 * The fields are final and set once by the constructor, so a binding refers to one view tree for
 * its whole life and never re-reads ids.
 */
public final class BrimeNoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; inflate passes the same object here and as toolbar, because the
   * layout's root itself is the ToolbarLayout.
   */
  @NonNull
  public final ToolbarLayout root;

  @NonNull
  public final LinearLayout brightnessThresholdContainer;

  @NonNull
  public final View dividerMinHzDelay;

  @NonNull
  public final RoundedFrameLayout frameSwQs;

  /**
   * Filled from the view with layout id hz_ctrl_container, not an id that matches this field's
   * name.
   */
  @NonNull
  public final LinearLayout brimeNoContainer;

  @NonNull
  public final RoundedLinearLayout llAdpModOpts;

  @NonNull
  public final Separator llAdpModOptsSeparator;

  @NonNull
  public final RoundedFrameLayout llLimitTyping;

  @NonNull
  public final Separator llLimitTypingSeparator;

  @NonNull
  public final LinearLayout llMinHzDelay;

  @NonNull
  public final SeslSeekBar sbAdaptiveDelay;

  @NonNull
  public final SeslSeekBar sbBrightness;

  @NonNull
  public final SwitchItemView sbiLimitTyping;

  @NonNull
  public final Separator separatorSwQs;

  /**
   * Holds the ViewStub as found at binding time; being final, the field keeps pointing at the stub
   * even after the stub is inflated and replaced in its parent.
   */
  @NonNull
  public final ViewStub stubViewCardItem;

  @NonNull
  public final ViewStub stubViewSwitchItem;

  @NonNull
  public final RoundedTabLayout tabsRefreshRateMode;

  /**
   * Same instance as root: inflate casts the root view rather than looking up a child, so the two
   * fields are interchangeable.
   */
  @NonNull
  public final ToolbarLayout toolbar;

  /**
   * Filled from the view with id tvAdaptiveDelayVal, and brightnessValue from tvBrightnessVal, so
   * search the layout by those ids rather than by field name.
   */
  @NonNull
  public final TextView adaptiveDelayValue;

  @NonNull
  public final TextView brightnessValue;

  public BrimeNoBinding(@NonNull ToolbarLayout rootView,
      @NonNull LinearLayout brightnessThresholdContainer, @NonNull View dividerMinHzDelay,
      @NonNull RoundedFrameLayout frameSwQs, @NonNull LinearLayout brimeNoContainer,
      @NonNull RoundedLinearLayout llAdpModOpts, @NonNull Separator llAdpModOptsSeparator,
      @NonNull RoundedFrameLayout llLimitTyping, @NonNull Separator llLimitTypingSeparator,
      @NonNull LinearLayout llMinHzDelay, @NonNull SeslSeekBar sbAdaptiveDelay,
      @NonNull SeslSeekBar sbBrightness, @NonNull SwitchItemView sbiLimitTyping,
      @NonNull Separator separatorSwQs, @NonNull ViewStub stubViewCardItem,
      @NonNull ViewStub stubViewSwitchItem, @NonNull RoundedTabLayout tabsRefreshRateMode,
      @NonNull ToolbarLayout toolbar, @NonNull TextView adaptiveDelayValue,
      @NonNull TextView brightnessValue) {
    this.root = rootView;
    this.brightnessThresholdContainer = brightnessThresholdContainer;
    this.dividerMinHzDelay = dividerMinHzDelay;
    this.frameSwQs = frameSwQs;
    this.brimeNoContainer = brimeNoContainer;
    this.llAdpModOpts = llAdpModOpts;
    this.llAdpModOptsSeparator = llAdpModOptsSeparator;
    this.llLimitTyping = llLimitTyping;
    this.llLimitTypingSeparator = llLimitTypingSeparator;
    this.llMinHzDelay = llMinHzDelay;
    this.sbAdaptiveDelay = sbAdaptiveDelay;
    this.sbBrightness = sbBrightness;
    this.sbiLimitTyping = sbiLimitTyping;
    this.separatorSwQs = separatorSwQs;
    this.stubViewCardItem = stubViewCardItem;
    this.stubViewSwitchItem = stubViewSwitchItem;
    this.tabsRefreshRateMode = tabsRefreshRateMode;
    this.toolbar = toolbar;
    this.adaptiveDelayValue = adaptiveDelayValue;
    this.brightnessValue = brightnessValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static BrimeNoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_hz_ctrl, null, false);
    // id always holds the id being looked up, so the code after the block can name exactly the
    // failing id. For example, if dividerMinHzDelay is absent, id equals R.id.dividerMinHzDelay at
    // the break.
    int id = R.id.brightness_threshold_container;
    // Labeled block used as a single error exit: every break skips the return and lands on the
    // exception below, so a binding is returned only when all ids resolve.
    missingId: {
      LinearLayout brightnessThresholdContainer = ViewBindings.findChildViewById(root, id);
      if (brightnessThresholdContainer == null) {
        break missingId;
      }

      id = R.id.dividerMinHzDelay;
      View dividerMinHzDelay = ViewBindings.findChildViewById(root, id);
      if (dividerMinHzDelay == null) {
        break missingId;
      }

      id = R.id.frameSwQs;
      RoundedFrameLayout frameSwQs = ViewBindings.findChildViewById(root, id);
      if (frameSwQs == null) {
        break missingId;
      }

      id = R.id.hz_ctrl_container;
      LinearLayout brimeNoContainer = ViewBindings.findChildViewById(root, id);
      if (brimeNoContainer == null) {
        break missingId;
      }

      // Must exist like every other id here, or inflation fails, though no field receives it; the
      // same holds for labelBrightness, ll_content and nsv.
      id = R.id.labelAdaptiveDelay;
      TextView labelAdaptiveDelay = ViewBindings.findChildViewById(root, id);
      if (labelAdaptiveDelay == null) {
        break missingId;
      }

      id = R.id.labelBrightness;
      TextView labelBrightness = ViewBindings.findChildViewById(root, id);
      if (labelBrightness == null) {
        break missingId;
      }

      id = R.id.llAdpModOpts;
      RoundedLinearLayout llAdpModOpts = ViewBindings.findChildViewById(root, id);
      if (llAdpModOpts == null) {
        break missingId;
      }

      id = R.id.llAdpModOptsSeparator;
      Separator llAdpModOptsSeparator = ViewBindings.findChildViewById(root, id);
      if (llAdpModOptsSeparator == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(root, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llLimitTyping;
      RoundedFrameLayout llLimitTyping = ViewBindings.findChildViewById(root, id);
      if (llLimitTyping == null) {
        break missingId;
      }

      id = R.id.llLimitTypingSeparator;
      Separator llLimitTypingSeparator = ViewBindings.findChildViewById(root, id);
      if (llLimitTypingSeparator == null) {
        break missingId;
      }

      id = R.id.llMinHzDelay;
      LinearLayout llMinHzDelay = ViewBindings.findChildViewById(root, id);
      if (llMinHzDelay == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(root, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sbAdaptiveDelay;
      SeslSeekBar sbAdaptiveDelay = ViewBindings.findChildViewById(root, id);
      if (sbAdaptiveDelay == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeslSeekBar sbBrightness = ViewBindings.findChildViewById(root, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sbi_limit_typing;
      SwitchItemView sbiLimitTyping = ViewBindings.findChildViewById(root, id);
      if (sbiLimitTyping == null) {
        break missingId;
      }

      id = R.id.separatorSwQs;
      Separator separatorSwQs = ViewBindings.findChildViewById(root, id);
      if (separatorSwQs == null) {
        break missingId;
      }

      id = R.id.stub_view_card_item;
      ViewStub stubViewCardItem = ViewBindings.findChildViewById(root, id);
      if (stubViewCardItem == null) {
        break missingId;
      }

      id = R.id.stub_view_switch_item;
      ViewStub stubViewSwitchItem = ViewBindings.findChildViewById(root, id);
      if (stubViewSwitchItem == null) {
        break missingId;
      }

      id = R.id.tabs_refresh_rate_mode;
      RoundedTabLayout tabsRefreshRateMode = ViewBindings.findChildViewById(root, id);
      if (tabsRefreshRateMode == null) {
        break missingId;
      }

      // The root itself becomes the toolbar with no lookup or null check. If the layout's root is
      // not a ToolbarLayout, the cast throws ClassCastException. id is left untouched, so a later
      // failure still reports the right id.
      ToolbarLayout toolbar = (ToolbarLayout) root;

      id = R.id.tvAdaptiveDelayVal;
      TextView tvAdaptiveDelayVal = ViewBindings.findChildViewById(root, id);
      if (tvAdaptiveDelayVal == null) {
        break missingId;
      }

      id = R.id.tvBrightnessVal;
      TextView tvBrightnessVal = ViewBindings.findChildViewById(root, id);
      if (tvBrightnessVal == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; root is cast again for the rootView parameter,
      // so root and toolbar are one object.
      return new BrimeNoBinding((ToolbarLayout) root, brightnessThresholdContainer, dividerMinHzDelay,
          frameSwQs, brimeNoContainer, llAdpModOpts, llAdpModOptsSeparator, llLimitTyping,
          llLimitTypingSeparator, llMinHzDelay, sbAdaptiveDelay, sbBrightness, sbiLimitTyping,
          separatorSwQs, stubViewCardItem, stubViewSwitchItem, tabsRefreshRateMode, toolbar,
          tvAdaptiveDelayVal, tvBrightnessVal);
    }
    // getResourceName turns the failing id into its package:type/name string, so a failed nsv
    // lookup gives a message ending in id/nsv.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
