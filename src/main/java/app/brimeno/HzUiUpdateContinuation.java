/*
 * Coroutine body with two behaviours, chosen by branch, that applies UI state emissions to the
 * activity's refresh-rate screen. Branch 0 takes a SliderInitUiState, sets the foldable toolbar
 * subtitle and filters the supported rates into slider label values. Any other branch takes an
 * HzSettingsUiState and switches the mode tab and all three sliders into range or single-value
 * form. invoke builds a fresh instance through create that carries the emitted state, then runs
 * invokeSuspend at once; neither body suspends. The activity's isActive flag is shared with this
 * code and lets the Hz text labels be rewritten once before it is cleared.
 */
package app.brimeno;

import android.widget.TextView;

import app.battery2.DeviceFlags;
import app.binding.BrimeNoBinding;
import app.binding.BrimeNoNormBinding;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.widget.RoundedTabLayout;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.ResultKt;

public final class HzUiUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Emitted state for this run. Only create sets it, and invokeSuspend casts it to the type its
     * branch expects, so a mismatched type fails the cast.
     */
    public Object state;
    /**
     * 0 selects the slider-label body and every other value runs the settings body; create only
     * ever produces 0 or 1.
     */
    public final int branch;
    public final BrimeNoActivity activity;

    public HzUiUpdateContinuation(BrimeNoActivity activity, kotlin.coroutines.Continuation completion, int branch) {
        // Arity 2 matches the Function2 contract: the state plus the completion.
        super(2,completion);
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object newState, Object completion) {
        // Each call makes a new instance through create, so a later emission never overwrites this
        // instance's state field.
        switch (branch){
            case 0:{
                SliderInitUiState value = (SliderInitUiState) newState;
                // Unit is passed as the resume result; invokeSuspend only checks it for a failure.
                return ((HzUiUpdateContinuation) this.create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                HzSettingsUiState state = (HzSettingsUiState) newState;
                return ((HzUiUpdateContinuation) this.create(state, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object newState, kotlin.coroutines.Continuation completion) {
        switch (branch){
            case 0:{
                HzUiUpdateContinuation continuation = new HzUiUpdateContinuation(activity,completion, 0);
                // The constructor takes no state, so it is assigned right after creation and
                // before invokeSuspend reads it.
                continuation.state = newState;
                return continuation;
            }
            default:{
                HzUiUpdateContinuation continuation = new HzUiUpdateContinuation(activity,completion, 1);
                continuation.state = newState;
                return continuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (branch){
            case 0:{
                SliderInitUiState value = (SliderInitUiState) this.state;
                // Rethrows if the result holds a failure, before any view is touched.
                ResultKt.throwOnFailure(result);
                boolean isSamsung = DeviceFlags.isSamsungDevice;
                // Only dual-display foldables show a subtitle. isActive true picks the folded text
                // and false the unfolded one, and the expanded and collapsed toolbar get the same
                // string.
                if (DeviceFlags.isFoldableDualDisplay) {
                    BrimeNoBinding binding = this.activity.binding;
                    // This throws if binding has not been assigned yet, so emissions must only be
                    // collected after the views are bound.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ToolbarLayout toolbar = binding.toolbar;
                    int subtitleRes = value.isActive ? R.string.folded : R.string.unfolded;
                    String subtitle = toolbar.getContext().getString(subtitleRes);
                    toolbar.setExpandedSubtitle(subtitle);
                    toolbar.setCollapsedSubtitle(subtitle);
                }

                BrimeNoNormBinding bindingNorm = this.activity.bindingNorm;
                if (bindingNorm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                    throw null;
                }
                boolean isActive = value.isActive;
                float minValue = value.minValue;
                float maxValue = value.maxValue;
                // Elements must be Numbers or the cast below throws; the output keeps the input
                // order.
                Iterable supportedHz = value.supportedHz;
                // Keep only the rates inside [minValue, maxValue]; 96 Hz is hidden while active unless restricted
                ArrayList list;
                if (isActive) {
                    list = new ArrayList<>();
                    for (Object hz : supportedHz) {
                        float floatValue = ((Number) hz).floatValue();
                        // Both bounds are inclusive. With rates 60, 90, 96 and 120, min 60 and max
                        // 120, an active unrestricted model gets 60, 90, 120 while a restricted
                        // one keeps all four; 144 would be dropped in either case.
                        if (!(floatValue > maxValue) && !(floatValue < minValue) && (activity.isRestrictedModel || floatValue != 96.0F)) {
                            list.add(hz);
                        }
                    }
                } else {
                    list = new ArrayList<>();
                    for (Object hz : supportedHz) {
                        float floatValue = ((Number) hz).floatValue();
                        if (!(floatValue > maxValue) && !(floatValue < minValue)) {
                            list.add(hz);
                        }
                    }
                }
                ((GmhRangeSlider)bindingNorm.rsHzNpm).setLabelValues(list);
                // rsHzNpm always gets the labels. rsHzPsm and rsHzLowbat only get them once
                // isLoaded is true, so until then they keep whatever labels they had.
                if (value.isLoaded) {
                    ((GmhRangeSlider)bindingNorm.rsHzPsm).setLabelValues(list);
                    ((GmhRangeSlider)bindingNorm.rsHzLowbat).setLabelValues(list);
                }

                return Unit.INSTANCE;
            }
            default:{
                HzSettingsUiState state = (HzSettingsUiState) this.state;
                ResultKt.throwOnFailure(result);
                // count picks the layout: 1 means range mode on tab 0, 2 means single-value mode
                // on tab 1, and any other count leaves the tab, sliders and text untouched.
                int count = state.count;
                // The local names do not follow the state fields. Range mode uses
                // minValue..maxValue for rsHzNpm, threshold..defaultValue for rsHzPsm and
                // offset..scale for rsHzLowbat. Single-value mode uses startValue, endValue and
                // stepSize in that order.
                float lowbat_rsl = state.scale;
                float low_rsh = state.offset;
                float medium_rsl = state.defaultValue;
                float medium_rsh = state.threshold;
                float high_rsl = state.maxValue;
                float high_rsh = state.minValue;
                float lowbatVal = state.stepSize;
                float endVal = state.endValue;
                float startVal = state.startValue;
                if (count != 1) {
                    if (count == 2) {
                        BrimeNoBinding binding = this.activity.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RoundedTabLayout tabs = binding.tabsRefreshRateMode;
                        // The tab is selected only when a different one is current, so a state
                        // that already matches causes no tab change.
                        if (1 != tabs.getSelectedTabPosition()) {
                            com.google.android.material.tabs.TabLayout.Tab tab = tabs.getTabAt(1);
                            if (tab != null) {
                                tabs.selectTab(tab, true);
                            } else {
                                Class tabsClass = tabs.getClass();
                                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tabsClass).getSimpleName();
                            }
                        }

                        BrimeNoNormBinding bindingNorm = this.activity.bindingNorm;
                        if (bindingNorm == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                            throw null;
                        }
                        GmhRangeSlider lowbatSlider = (GmhRangeSlider) bindingNorm.rsHzLowbat;
                        GmhRangeSlider psmSlider = (GmhRangeSlider) bindingNorm.rsHzPsm;
                        GmhRangeSlider npmSlider = (GmhRangeSlider) bindingNorm.rsHzNpm;
                        // Each slider gets one thumb and then leaves range mode.
                        npmSlider.setSelectedValues(new Float(startVal));
                        npmSlider.setRangeMode(false);
                        psmSlider.setSelectedValues(new Float(endVal));
                        psmSlider.setRangeMode(false);
                        lowbatSlider.setSelectedValues(new Float(lowbatVal));
                        lowbatSlider.setRangeMode(false);
                        // isActive works as a one-shot switch: it is cleared here, so a later
                        // emission does not rewrite the three labels unless the flag is set again.
                        // Values are truncated by the int cast, so a startVal of 119.9 shows as
                        // 119.
                        if (activity.isActive) {
                            activity.isActive = false;
                            ((TextView) bindingNorm.tvNpmHz).setText(this.activity.getString(R.string.val_hz_s, String.valueOf((int) startVal)));
                            ((TextView) bindingNorm.tvPsmHz).setText(this.activity.getString(R.string.val_hz_s, String.valueOf((int) endVal)));
                            ((TextView) bindingNorm.tvLowbatHz).setText(this.activity.getString(R.string.val_hz_s, String.valueOf((int) lowbatVal)));
                        }
                    }
                } else {
                    BrimeNoBinding binding = this.activity.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RoundedTabLayout tabs = binding.tabsRefreshRateMode;
                    // Range mode is on tab 0, with the same select-only-if-different rule as the
                    // single-value case.
                    if (tabs.getSelectedTabPosition() != 0) {
                        com.google.android.material.tabs.TabLayout.Tab tab = tabs.getTabAt(0);
                        if (tab != null) {
                            tabs.selectTab(tab, true);
                        } else {
                            Class tabsClass = tabs.getClass();
                            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(tabsClass).getSimpleName();
                        }
                    }

                    BrimeNoNormBinding bindingNorm = this.activity.bindingNorm;
                    if (bindingNorm == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                        throw null;
                    }
                    GmhRangeSlider lowbatSlider = (GmhRangeSlider) bindingNorm.rsHzLowbat;
                    GmhRangeSlider psmSlider = (GmhRangeSlider) bindingNorm.rsHzPsm;
                    GmhRangeSlider npmSlider = (GmhRangeSlider) bindingNorm.rsHzNpm;
                    // Each slider gets two thumbs and then range mode is switched on. rsHzNpm
                    // takes minValue before maxValue, and the other sliders follow the pairs
                    // listed above.
                    npmSlider.setSelectedValues(new Float(high_rsh), new Float(high_rsl));
                    npmSlider.setRangeMode(true);
                    psmSlider.setSelectedValues(new Float(medium_rsh), new Float(medium_rsl));
                    psmSlider.setRangeMode(true);
                    lowbatSlider.setSelectedValues(new Float(low_rsh), new Float(lowbat_rsl));
                    lowbatSlider.setRangeMode(true);
                    if (activity.isActive) {
                        // Each label shows the two truncated bounds joined by a dash inside the
                        // val_hz_s text, so minValue 60.0 and maxValue 120.0 give "60 - 120".
                        activity.isActive = false;
                        ((TextView) bindingNorm.tvNpmHz).setText(this.activity.getString(R.string.val_hz_s, (int) high_rsh + " - " + (int) high_rsl));
                        ((TextView) bindingNorm.tvPsmHz).setText(this.activity.getString(R.string.val_hz_s, (int) medium_rsh + " - " + (int) medium_rsl));
                        ((TextView) bindingNorm.tvLowbatHz).setText(this.activity.getString(R.string.val_hz_s, (int) low_rsh + " - " + (int) lowbat_rsl));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
