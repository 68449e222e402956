/*
 * Runs after a refresh-rate slider change, with a flag saying whether the selection is valid. An
 * invalid change in range mode only puts the slider back: rsHzNpm to DeviceFlags.maxRefreshRate
 * and value, and any other slider to rsHzNpm's current first and last thumbs. Otherwise the slider
 * is matched by view id against rsHzNpm, rsHzPsm and rsHzLowbat. A match launches a write of
 * MinMaxRefreshRates(value, target) in the view model's scope and refreshes that slider's Hz text,
 * while a slider with none of these ids is ignored.
 */
package app.brimeno;

import androidx.lifecycle.ViewModelKt;

import android.widget.TextView;

import app.battery2.DeviceFlags;
import app.binding.BrimeNoNormBinding;
import app.prefs.SettingsController;
import app.model.resolution.MinMaxRefreshRates;

import com.brabetra.gmh.ui._core.views.widget.GmhRangeSlider;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RangeSliderChangeHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Only when this is true can an invalid result revert the slider; in single-value mode the
     * change is saved even when flagged invalid.
     */
    public final boolean isRangeMode;
    public final GmhRangeSlider slider;
    public final BrimeNoActivity activity;
    /**
     * value and target are stored as MinMaxRefreshRates(value, target) but are passed to
     * setHzRangeText as target then value.
     */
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
    public final Object invoke(Object o) {
        // A null argument throws on unboxing.
        boolean valid = (Boolean) o;
        int flags = BrimeNoActivity.NO_FLAGS;
        if (isRangeMode && !valid) {
            // Invalid range: snap the slider back to an allowed selection
            int id = slider.getId();
            // bindingNorm must be assigned before any slider reports a change, otherwise this
            // throws.
            BrimeNoNormBinding bindingNorm = activity.bindingNorm;
            if (bindingNorm == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                throw null;
            }
            if (id == ((GmhRangeSlider) bindingNorm.rsHzNpm).getId()) {
                // The rsHzNpm slider falls back to the device's maximum rate paired with value.
                slider.setSelectedValues(DeviceFlags.maxRefreshRate, value);
            } else {
                BrimeNoNormBinding npmBinding = activity.bindingNorm;
                if (npmBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                    throw null;
                }
                // Other sliders copy rsHzNpm's outer thumbs; first and last throw on an empty
                // array.
                Float[] selectedValues = ((GmhRangeSlider) npmBinding.rsHzNpm).getSelectedValues();
                slider.setSelectedValues(kotlin.collections.ArraysKt.first(selectedValues), kotlin.collections.ArraysKt.last(selectedValues));
            }
            return Unit.INSTANCE;
        }
        int id = slider.getId();
        BrimeNoNormBinding bindingNorm = activity.bindingNorm;
        if (bindingNorm == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
            throw null;
        }
        // Ids are checked in the order rsHzNpm, rsHzPsm, rsHzLowbat, and the first match wins.
        int npmId = ((GmhRangeSlider) bindingNorm.rsHzNpm).getId();
        if (id == npmId) {
            BrimeNoViewModel viewModel = activity.getViewModel();
            MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
            SettingsController repo = viewModel.defaultProfileRepo;
            // The slider state's isActive flag chooses the RepoCallLambda variant: 2 or 3 here, 4
            // or 5 for rsHzPsm and 0 or 1 for rsHzLowbat, with the lower number used when active.
            if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                // The write is launched without waiting for it to finish. It is tied to the view
                // model's scope and is cancelled along with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 2));
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 3));
            }
            BrimeNoNormBinding textBinding = activity.bindingNorm;
            if (textBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                throw null;
            }
            // The label shows the new range right away, using this handler's own values rather
            // than anything read back from the saved settings.
            activity.setHzRangeText((TextView) textBinding.tvNpmHz, target, value);
        } else {
            BrimeNoNormBinding psmBinding = activity.bindingNorm;
            if (psmBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                throw null;
            }
            if (id == ((GmhRangeSlider) psmBinding.rsHzPsm).getId()) {
                BrimeNoViewModel viewModel = activity.getViewModel();
                MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
                SettingsController repo = viewModel.defaultProfileRepo;
                if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 4));
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 5));
                }
                BrimeNoNormBinding textBinding = activity.bindingNorm;
                if (textBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                    throw null;
                }
                activity.setHzRangeText((TextView) textBinding.tvPsmHz, target, value);
            } else {
                BrimeNoNormBinding lowbatBinding = activity.bindingNorm;
                if (lowbatBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                    throw null;
                }
                // When nothing matches, nothing is saved and no text changes.
                if (id == ((GmhRangeSlider) lowbatBinding.rsHzLowbat).getId()) {
                    BrimeNoViewModel viewModel = activity.getViewModel();
                    MinMaxRefreshRates rates = new MinMaxRefreshRates(value, target);
                    SettingsController repo = viewModel.defaultProfileRepo;
                    if (((SliderInitUiState) viewModel.sliderState.j()).isActive) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 0));
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RepoCallLambda(rates, repo, 1));
                    }
                    BrimeNoNormBinding textBinding = activity.bindingNorm;
                    if (textBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingNorm");
                        throw null;
                    }
                    activity.setHzRangeText((TextView) textBinding.tvLowbatHz, target, value);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
