package app.mirafen.live;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;
import com.brabetra.gmh.ui.mirafen.BrimeNoNormBinding;
import kotlin.jvm.internal.Intrinsics;

import app.mirafen.BatteryTileViewModel;
import app.mirafen.MiraFenUiState;
import app.mirafen.MiraFenSetupJob;
import app.mirafen.ScheduleActionJob;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.prefs.MiraFenPrefs;

import widget.SeekBarChangeListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Slider listener whose value is stored priority plus progress. It drives the minimum text and the
 * minimum slider's two-color overlap point.
 */
public final class MiraFenOverlapSeekListener implements SeekBarChangeListener {
    public final MiraFenActivity activity;

    public MiraFenOverlapSeekListener(MiraFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) {
        int progress = seekBar.getProgress();
        MiraFenActivity activity = this.activity;
        BatteryTileViewModel stateHolder = activity.getViewModel();
        StateFlow holder = stateHolder.uiState;
        MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
        Integer priority = null;
        if (prefs != null) {
            priority = prefs.priority;
        }

        // Priority 20 with progress 30 gives 50. Both jobs launched below get this same value; a
        // missing prefs or priority makes checkNotNull throw.
        priority = priority != null ? priority + progress : null;
        Intrinsics.checkNotNull(priority);
        int intValue = priority.intValue();
        BatteryTileViewModel vm = stateHolder;
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                ScheduleActionJob(vm, intValue, null, 0));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new
                MiraFenSetupJob(activity, intValue, null));
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        MiraFenActivity activity = this.activity;
        BatteryTileViewModel vm = activity.getViewModel();
        StateFlow holder = vm.uiState;
        MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
        Integer priority = null;
        if (prefs != null) {
            priority = prefs.priority;
        }

        priority = priority != null ? priority + progress : null;
        Intrinsics.checkNotNull(priority);
        // The text uses the unclamped progress, since clamping happens after this.
        MiraFenActivity.updateMinPercentText(priority, activity);
        // The overlap point is at least one above the bar's minimum, e.g. minimum 0 raises
        // progress 0 to 1.
        int min = seekBar.getMin() + 1;
        if (progress < min) {
            progress = min;
        }

        BrimeNoNormBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeslSeekBar v = ((ChargeLimitBinding) binding.psmBrimeNoContainer).miraFenMinSlider;
        // At or beyond the minimum slider's maximum, -1 is passed instead of a position.
        if (progress >= v.getMax()) {
            v.setOverlapPointForDualColor(-1);
        } else {
            v.setOverlapPointForDualColor(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) { }
}
