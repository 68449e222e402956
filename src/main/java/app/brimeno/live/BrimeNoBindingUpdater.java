package app.brimeno.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import dev.oneuiproject.oneui.widget.RoundedTabLayout;
import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import app.battery2.DeviceFlags;
import app.binding.BrimeNoBinding;
import app.binding.BrimeNoNormBinding;
import app.brimeno.BrimeNoUiState;

/**
 * Applies a BrimeNoUiState to the BrimeNoActivity's views (kind 0, the only one the app builds);
 * flag is whether the refresh-rate mode tabs may be enabled.
 */
public final class BrimeNoBindingUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final int caseIndex;
    public final BrimeNoActivity target;
    public final boolean flag;

    public BrimeNoBindingUpdater(BrimeNoActivity target, boolean flag, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    /** Returns a new instance with the same target and flag, holding the given state. */
    @Override public Continuation create(Object value, Continuation completion) {
        BrimeNoBindingUpdater that = new BrimeNoBindingUpdater(target, flag, completion, caseIndex);
        that.value = value;
        return that;
    }

    /** p1 must be a BrimeNoUiState or the cast throws. The body then runs with Unit as its result. */
    @Override public Object invoke(Object p1, Object p2) {
        return ((BrimeNoBindingUpdater) create((BrimeNoUiState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object result) {
        int i;
            final BrimeNoUiState value = (BrimeNoUiState) this.value;
            ResultKt.throwOnFailure(result);
            final BrimeNoActivity brimeNoActivity = (BrimeNoActivity) this.target;
            RoundedTabLayout tabs = requireBinding(brimeNoActivity).tabsRefreshRateMode;
            // Visibility is read first so the view is only written when the state actually
            // differs; the same pattern repeats for every block below.
            boolean visible = tabs.getVisibility() == View.VISIBLE;
            boolean tabBarVisible = value.tabBarVisible;
            if (tabBarVisible && !visible) {
                tabs.setVisibility(View.VISIBLE);
            } else if (!tabBarVisible && visible) {
                tabs.setVisibility(View.GONE);
            }
            // Tabs become usable only when both the state and the captured flag allow it;
            // otherwise every tab is dimmed to 0.4 alpha and disabled.
            if (value.tabsEnabled && flag) {
                // Tab views live under the layout's first child. If that child is missing or
                // not a ViewGroup, no tab is touched.
                ViewGroup tabRow = null;
                if (tabs.getChildCount() > 0) {
                    View rootChild = tabs.getChildAt(0);
                    if (rootChild instanceof ViewGroup) {
                        tabRow = (ViewGroup) rootChild;
                    }
                }
                if (tabRow != null) {
                    int j = 0;
                    // getChildAt returns null past the row's end, so a tab count larger than
                    // the row is tolerated.
                    for (int tabCount = tabs.getTabCount(); j < tabCount; ++j) {
                        View tabView = tabRow.getChildAt(j);
                        if (tabView != null) {
                            tabView.setEnabled(true);
                            tabView.setAlpha(1.0F);
                        }
                    }
                }

                // Runs after the enable pass, so a tab dimmed by an earlier state is restored
                // before this state dims its own selection.
                if (value.secondTabDisabled) {
                    int[] disabledIndices = {1};
                    if (tabRow != null) {
                        for (i = 0; i < tabs.getTabCount(); ++i) {
                            if (kotlin.collections.ArraysKt.contains(disabledIndices, i)) {
                                View tabView = tabRow.getChildAt(i);
                                if (tabView != null) {
                                    tabView.setEnabled(false);
                                    tabView.setAlpha(0.4F);
                                }
                            }
                        }
                    }
                }
            } else {
                ViewGroup tabRow = null;
                if (tabs.getChildCount() > 0) {
                    View child = tabs.getChildAt(0);
                    if (child instanceof ViewGroup) {
                        tabRow = (ViewGroup) child;
                    }
                }
                if (tabRow != null) {
                    for (int k = 0, tc = tabs.getTabCount(); k < tc; ++k) {
                        final View tabView = tabRow.getChildAt(k);
                        if (tabView != null) {
                            tabView.setEnabled(false);
                            tabView.setAlpha(0.4f);
                        }
                    }
                }
            }
            // Controls visibility
            boolean controlsVisible = value.controlsVisible;

            boolean adpModOpts = requireBinding(brimeNoActivity).llAdpModOpts
                    .getVisibility() == View.VISIBLE;
            if (controlsVisible && !adpModOpts) {
                requireBinding(brimeNoActivity).llAdpModOpts.setVisibility(View.VISIBLE);
            } else if (!controlsVisible && adpModOpts) {
                requireBinding(brimeNoActivity).llAdpModOpts.setVisibility(View.GONE);
            }
            boolean psmBrimeNoContainer = ((RelativeLayout) requireBindingNorm(brimeNoActivity).psmBrimeNoContainer)
                    .getVisibility() == View.VISIBLE;
            if (controlsVisible && !psmBrimeNoContainer) {
                ((RelativeLayout) requireBindingNorm(brimeNoActivity).psmBrimeNoContainer).setVisibility(View.VISIBLE);
            } else if (!controlsVisible && psmBrimeNoContainer) {
                ((RelativeLayout) requireBindingNorm(brimeNoActivity).psmBrimeNoContainer).setVisibility(View.GONE);
            }
            boolean lbBrimeNoContainer = ((RelativeLayout) requireBindingNorm(brimeNoActivity).lbBrimeNoContainer)
                    .getVisibility() == View.VISIBLE;
            if (controlsVisible && !lbBrimeNoContainer) {
                ((RelativeLayout) requireBindingNorm(brimeNoActivity).lbBrimeNoContainer).setVisibility(View.VISIBLE);
            } else if (!controlsVisible && lbBrimeNoContainer) {
                ((RelativeLayout) requireBindingNorm(brimeNoActivity).lbBrimeNoContainer).setVisibility(View.GONE);
            }

            // Label text
            ((TextView) requireBindingNorm(brimeNoActivity).lblSbPeakHz)
                    .setText(tabBarVisible ? brimeNoActivity.getString(
                            R.string.npm) : "");

            // Adaptive options visibility
            boolean llAdpVisible = value.checkboxVisible || value.panelVisible;
             // Re-read because the controls step above may have just changed it. This later
             // rule (checkbox or panel visible) decides the final visibility of llAdpModOpts.
             adpModOpts = requireBinding(brimeNoActivity).llAdpModOpts
                    .getVisibility() == View.VISIBLE;
            if (llAdpVisible && !adpModOpts) {
                requireBinding(brimeNoActivity).llAdpModOpts.setVisibility(View.VISIBLE);
            } else if (!llAdpVisible && adpModOpts) {
                requireBinding(brimeNoActivity).llAdpModOpts.setVisibility(View.GONE);
            }
            boolean llAdpModOptsSeparator = requireBinding(brimeNoActivity).llAdpModOptsSeparator
                    .getVisibility() == View.VISIBLE;
            if (llAdpVisible && !llAdpModOptsSeparator) {
                requireBinding(brimeNoActivity).llAdpModOptsSeparator.setVisibility(View.VISIBLE);
            } else if (!llAdpVisible && llAdpModOptsSeparator) {
                requireBinding(brimeNoActivity).llAdpModOptsSeparator.setVisibility(View.GONE);
            }
            // Clamped to at least half a second. NaN fails the comparison, passes through
            // unclamped and gives progress 0 at the seek bar.
            float seconds = value.seconds;
            if (seconds < 0.5f) seconds = 0.5f;

            boolean  dividerMinHzDelay = requireBinding(brimeNoActivity).dividerMinHzDelay
                    .getVisibility() == View.VISIBLE;
            if ( value.panelVisible && !dividerMinHzDelay) {
                requireBinding(brimeNoActivity).dividerMinHzDelay.setVisibility(View.VISIBLE);
            } else if (!value.panelVisible && dividerMinHzDelay) {
                requireBinding(brimeNoActivity).dividerMinHzDelay.setVisibility(View.GONE);
            }
             boolean llMinHzDelay = requireBinding(brimeNoActivity).llMinHzDelay
                    .getVisibility() == View.VISIBLE;
            if (value.panelVisible && !llMinHzDelay) {
                requireBinding(brimeNoActivity).llMinHzDelay.setVisibility(View.VISIBLE);
            } else if (!value.panelVisible && llMinHzDelay) {
                requireBinding(brimeNoActivity).llMinHzDelay.setVisibility(View.GONE);
            }
            // The seek bar counts half-seconds and truncates: 0.5 s gives 1, 3.0 s gives 6,
            // and 1.2 s gives 2.
            requireBinding(brimeNoActivity).sbAdaptiveDelay.setProgress((int) (seconds * 2));
            requireBinding(brimeNoActivity)
                    .adaptiveDelayValue
                    .setText(brimeNoActivity.getString(R.string.seconds_s, String.valueOf(seconds)));


            // Limit typing row visibility
            boolean llLimitTyping = requireBinding(brimeNoActivity).llLimitTyping
                    .getVisibility() == View.VISIBLE;
            if (value.rowVisible && !llLimitTyping) {
                requireBinding(brimeNoActivity).llLimitTyping.setVisibility(View.VISIBLE);
            } else if (!value.rowVisible && llLimitTyping) {
                requireBinding(brimeNoActivity).llLimitTyping.setVisibility(View.GONE);
            }
            boolean llLimitTypingSeparator = requireBinding(brimeNoActivity).llLimitTypingSeparator
                    .getVisibility() == View.VISIBLE;
            if ( value.rowVisible && !llLimitTypingSeparator) {
                requireBinding(brimeNoActivity).llLimitTypingSeparator.setVisibility(View.VISIBLE);
            } else if (!value.rowVisible && llLimitTypingSeparator) {
                requireBinding(brimeNoActivity).llLimitTypingSeparator.setVisibility(View.GONE);
            }
            // Switch state
            requireBinding(brimeNoActivity).sbiLimitTyping.setChecked(value.switchChecked);
            // Brightness threshold visibility
            boolean brightnessThresholdContainer = requireBinding(brimeNoActivity).brightnessThresholdContainer
                    .getVisibility() == View.VISIBLE;
            if (value.checkboxVisible && !brightnessThresholdContainer) {
                requireBinding(brimeNoActivity).brightnessThresholdContainer.setVisibility(View.VISIBLE);
            } else if (!value.checkboxVisible && brightnessThresholdContainer) {
                requireBinding(brimeNoActivity).brightnessThresholdContainer.setVisibility(View.GONE);
            }
            // Truncated toward zero for both the label and the seek bar, so 42.9 shows "42"
            // and sets progress 42. No clamping is applied.
            float percent = value.percent ;
            requireBinding(brimeNoActivity)
                            .brightnessValue
                            .setText(brimeNoActivity.getString(R.string.percent_s, String.valueOf((int) percent)));
            requireBinding(brimeNoActivity).sbBrightness.setProgress((int) percent);
            // Applied only under the device flag, and only when the container is a
            // SwitchItemView. A null or any other layout is skipped.
            if(DeviceFlags.isSamsungDevice){
                LinearLayout linearLayout = brimeNoActivity.container;
                SwitchItemView switchItemView = linearLayout instanceof SwitchItemView? (SwitchItemView) linearLayout :null;
                if(switchItemView!=null)
                    switchItemView.setChecked(value.switchOn);
            }
            return Unit.INSTANCE;
    }

    // Reads the lateinit binding, failing the same way as its Kotlin accessor when it is not set yet.
    private static BrimeNoBinding requireBinding(BrimeNoActivity activity) {
        BrimeNoBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * If m returns, throw null raises a NullPointerException, so a null bindingNorm is never
     * returned.
     */
    private static BrimeNoNormBinding requireBindingNorm(BrimeNoActivity activity) {
        BrimeNoNormBinding bindingNorm = activity.bindingNorm;
        if (bindingNorm == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
            throw null;
        }
        return bindingNorm;
    }
}
