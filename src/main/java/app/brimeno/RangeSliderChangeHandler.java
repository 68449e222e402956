package app.brimeno;

import app.worker.z0_2;

import android.widget.TextView;

import battery2.DeviceFlags;
import app.binding.BrimeNoNormBinding;
import app.prefs.SettingsController;
import app.model.resolution.MinMaxRefreshRates;

import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import kh.c0_2;

import kotlin.Unit;

/**
 * Receives the validity of a slider move. It either snaps an invalid range back or stores the new
 * rates for whichever of the three sliders moved.
 */
public final class RangeSliderChangeHandler implements pe.b_2 {
    public final boolean isRangeMode;
    public final GmhRangeSlider slider;
    public final BrimeNoActivity activity;
    public final float value;
    public final Float target;

    public RangeSliderChangeHandler(boolean isRangeMode, GmhRangeSlider slider, BrimeNoActivity activity, float value, Float target) {
        this.isRangeMode = isRangeMode;
        this.slider = slider;
        this.activity = activity;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object k(Object o) {
        // The argument must be a Boolean; any other type fails this cast.
        boolean valid = (Boolean) o;
        int flags = BrimeNoActivity.NO_FLAGS;
        // The snap-back applies only in range mode. In single-value mode an invalid result still
        // falls through and is stored.
        if (isRangeMode && !valid) {
            // Invalid range: snap the slider back to an allowed selection
            int id = slider.getId();
            BrimeNoNormBinding bindingNorm = activity.bindingNorm;
            if (bindingNorm == null) {
                qe.j_2.m("bindingNorm");
                throw null;
            }
            // For the NPM slider the range becomes (DeviceFlags.maxRefreshRate, value). The other
            // sliders instead take bounds derived from the NPM slider's current selection.
            if (id == ((GmhRangeSlider) bindingNorm.rsHzNpm).getId()) {
                slider.setSelectedValues(DeviceFlags.maxRefreshRate, value);
            } else {
                BrimeNoNormBinding npmBinding = activity.bindingNorm;
                if (npmBinding == null) {
                    qe.j_2.m("bindingNorm");
                    throw null;
                }
                Float[] selectedValues = ((GmhRangeSlider) npmBinding.rsHzNpm).getSelectedValues();
                slider.setSelectedValues(ce.j_2.t0(selectedValues), ce.j_2.s0(selectedValues));
            }
            return Unit.INSTANCE;
        }
        // Sliders are matched by view id against the bound NPM, PSM and low-battery sliders. An id
        // matching none of them stores nothing and updates no label.
        int id = slider.getId();
        BrimeNoNormBinding bindingNorm = activity.bindingNorm;
        if (bindingNorm == null) {
            qe.j_2.m("bindingNorm");
            throw null;
        }
        int npmId = ((GmhRangeSlider) bindingNorm.rsHzNpm).getId();
        if (id == npmId) {
            BrimeNoViewModel viewModel = activity.getViewModel();
            // The rates are built as (value, target), while setHzRangeText below takes (target,
            // value). Keep both argument orders when changing either call.
            MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
            SettingsController repo = viewModel.defaultProfileRepo;
            // The current sliderState decides which of each slider's two RepoCallLambda codes is
            // used: 2/3 for NPM, 4/5 for PSM, 0/1 for low battery.
            if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 2), 3);
            } else {
                c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 3), 3);
            }
            BrimeNoNormBinding textBinding = activity.bindingNorm;
            if (textBinding == null) {
                qe.j_2.m("bindingNorm");
                throw null;
            }
            activity.setHzRangeText((TextView) textBinding.tvNpmHz, target, value);
        } else {
            BrimeNoNormBinding psmBinding = activity.bindingNorm;
            if (psmBinding == null) {
                qe.j_2.m("bindingNorm");
                throw null;
            }
            if (id == ((GmhRangeSlider) psmBinding.rsHzPsm).getId()) {
                BrimeNoViewModel viewModel = activity.getViewModel();
                MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
                SettingsController repo = viewModel.defaultProfileRepo;
                if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                    c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 4), 3);
                } else {
                    c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 5), 3);
                }
                BrimeNoNormBinding textBinding = activity.bindingNorm;
                if (textBinding == null) {
                    qe.j_2.m("bindingNorm");
                    throw null;
                }
                activity.setHzRangeText((TextView) textBinding.tvPsmHz, target, value);
            } else {
                BrimeNoNormBinding lowbatBinding = activity.bindingNorm;
                if (lowbatBinding == null) {
                    qe.j_2.m("bindingNorm");
                    throw null;
                }
                if (id == ((GmhRangeSlider) lowbatBinding.rsHzLowbat).getId()) {
                    BrimeNoViewModel viewModel = activity.getViewModel();
                    MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
                    SettingsController repo = viewModel.defaultProfileRepo;
                    if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                        c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 0), 3);
                    } else {
                        c0_2.v(z0_2.g(viewModel), null, null, new RepoCallLambda(rates, null, repo, 1), 3);
                    }
                    BrimeNoNormBinding textBinding = activity.bindingNorm;
                    if (textBinding == null) {
                        qe.j_2.m("bindingNorm");
                        throw null;
                    }
                    activity.setHzRangeText((TextView) textBinding.tvLowbatHz, target, value);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
