package app.listeners.live;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.battery2.DeviceFlags;
import app.brimeno.live.BrightnessApplyContinuation;
import app.brimeno.DisplayProfilesViewModel;
import app.brimeno.live.RangeSliderChangeHandler;
import app.brimeno.RateSetLambda;
import app.doze2.ValueFactory;
import app.mirafen.TaskDispatcher;
import app.prefs.SettingsController;
import app.ui.hierarchy.TabDelegate;
import app.ui.hierarchy.TooltipPosition;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import fb.AodHzViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import strings.Strings;

/**
 * Range-slider callbacks (slider, lower value or null, upper value, fromUser) selected by
 * {@code kind}: 0 Tasker adaptive Hz config, 1 Tasker high Hz config, 2 screen-off Hz screen,
 * 3 Hz control screen.
 */
public final class SliderValueListener implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final Object owner;

    public SliderValueListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The screen-off Hz screen's slider. */
    public static SliderValueListener offHz(AodHzActivity activity) {
        return new SliderValueListener(2, activity);
    }

    /**
     * The label shown beside a slider: the Hz sliders of the normal and fold layouts share ids,
     * and the fold layout adds folded-screen twins. Another slider has no label (0).
     */
    static int labelIdFor(int sliderId) {
        if (sliderId == R.id.rs_hz_npm) return R.id.tv_npm_hz;
        if (sliderId == R.id.rs_hz_psm) return R.id.tv_psm_hz;
        if (sliderId == R.id.rs_hz_lowbat) return R.id.tv_lowbat_hz;
        if (sliderId == R.id.rs_hz_npm_folded) return R.id.tv_npm_hz_folded;
        if (sliderId == R.id.rs_hz_psm_folded) return R.id.tv_psm_hz_folded;
        if (sliderId == R.id.rs_hz_lowbat_folded) return R.id.tv_lowbat_hz_folded;
        return 0;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        GmhRangeSlider slider = (GmhRangeSlider) first;
        Float lower = (Float) second;
        float upper = (Float) third;
        boolean fromUser = (Boolean) fourth;
        switch (kind) {
            case 0:
            case 1: {
                // Tasker Hz configs: the moved slider's label shows the range (kind 0, which
                // needs the lower value) or the upper value only (kind 1). toInt truncates, so
                // 119.9 shows as "119".
                Activity activity = (Activity) owner;
                int labelId = labelIdFor(slider.getId());
                if (labelId == 0) {
                    return Unit.INSTANCE;
                }
                TextView label = activity.findViewById(labelId);
                if (label == null) {
                    return Unit.INSTANCE;
                }
                String value;
                if (kind == 0) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(lower);
                    value = (int) lower.floatValue() + " - " + (int) upper;
                } else {
                    value = String.valueOf((int) upper);
                }
                label.setText(activity.getString(R.string.val_hz_s, value));
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the upper value is passed on, in the view model's scope, so applying it
                // outlives the activity.
                AodHzViewModel viewModel = ((AodHzActivity) owner).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrightnessApplyContinuation(viewModel, upper, null, 2));
                return Unit.INSTANCE;
            }
            case 3:
                onHzControlSlider((BrimeNoActivity) owner, slider, lower, upper, fromUser);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SliderValueListener kind " + kind);
        }
    }

    /** Hz control screen: only mode counts 1 and 2 do anything. */
    private static void onHzControlSlider(BrimeNoActivity activity, GmhRangeSlider slider, Float lower, float upper, boolean fromUser) {
        DisplayProfilesViewModel viewModel = activity.getViewModel();
        int mode = viewModel.getModeState().getValue().count;
        if (mode == 1) {
            // The step size also acts as the smallest lower value the slider may hold in this
            // mode; a null lower value is ignored: nothing is reset, dispatched or saved.
            float stepSize = viewModel.getModeState().getValue().stepSize;
            if (lower == null) {
                return;
            }
            if (lower < stepSize) {
                // Lower value below the allowed minimum: reset it and explain why. Only the
                // tooltip is shown and nothing is dispatched or saved.
                slider.setSelectedValues(stepSize, upper);
                Strings.decode(-122814569964119L);
                String identifierName = Strings.decode(-122775915258455L);
                // The message is a string resource looked up by name at runtime. If that name does
                // not exist, getIdentifier returns 0 and getString throws.
                String message = activity.getString(activity.getResources()
                        .getIdentifier(identifierName, Strings.decode(-122754440421975L), activity.getPackageName()));
                TabDelegate popup = new TabDelegate(slider);
                popup.setCancelable(false);
                // Black with alpha 0xAE, about 68% opaque.
                popup.colorCode = Color.parseColor("#AE000000");
                popup.simpleName = message;
                TabDelegate.show(popup, TooltipPosition.BOTTOM_LEFT);
                return;
            }
            // The flag stays true only if it was already set and the slider is not rsHzNpm with a
            // lower value at or above the device maximum.
            boolean flag = fromUser
                    && (slider.getId() != activity.bindingNorm.rsHzNpm.getId() || DeviceFlags.maxRefreshRate > lower);
            RangeSliderChangeHandler handler = new RangeSliderChangeHandler(flag, slider, activity, upper, lower);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(handler, activity, flag, null, 4));
        } else if (mode == 2) {
            // In mode 2 this task is dispatched with flag false before anything is written,
            // whichever slider moved. A slider matching none of the three ids writes nothing.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskDispatcher(new ValueFactory(8), activity, false, null, 4));
            int id = slider.getId();
            View label;
            int firstCase;
            if (id == activity.bindingNorm.rsHzNpm.getId()) {
                label = activity.bindingNorm.tvNpmHz;
                firstCase = 2;
            } else if (id == activity.bindingNorm.rsHzPsm.getId()) {
                label = activity.bindingNorm.tvPsmHz;
                firstCase = 4;
            } else if (id == activity.bindingNorm.rsHzLowbat.getId()) {
                label = activity.bindingNorm.tvLowbatHz;
                firstCase = 0;
            } else {
                return;
            }
            SettingsController repository = viewModel.getDefaultProfRepo();
            // An active slider state writes through the first setter of the pair, otherwise the
            // second.
            int setter = viewModel.getSliderState().getValue().isActive ? firstCase : firstCase + 1;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateSetLambda(upper, repository, setter));
            // The label shows the upper value truncated toward zero, so 119.7 shows as "119".
            ((TextView) label).setText(activity.getString(R.string.val_hz_s, String.valueOf((int) upper)));
        }
    }
}
