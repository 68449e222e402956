package app.mirafen.live;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;
import com.brabetra.gmh.ui.mirafen.BrimeNoNormBinding;
import kotlin.jvm.internal.Intrinsics;

import app.mirafen.BatteryTileViewModel;
import app.mirafen.MiraFenUiState;
import app.mirafen.ScheduleActionJob;
import androidx.lifecycle.ViewModelKt;

import app.prefs.MiraFenPrefs;

import widget.SeekBarChangeListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Slider listener whose value is progress plus 20. The value is kept at or below stored priority
 * plus the minimum slider's progress.
 */
public final class MiraFenLimitSeekListener implements SeekBarChangeListener {
    public final MiraFenActivity activity;

    public MiraFenLimitSeekListener(MiraFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) {
        // The slider's zero position stands for 20%.
        int progress = seekBar.getProgress() + 20;
        MiraFenActivity activity = this.activity;
        BatteryTileViewModel value = activity.getViewModel();
        // Action 2 gets the value at the end of the drag, e.g. progress 30 sends 50.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleActionJob(value, progress, null, 2));
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        int limit = progress + 20;
        MiraFenActivity activity = this.activity;
        BrimeNoNormBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int minProgress = ((ChargeLimitBinding) binding.psmBrimeNoContainer).miraFenMinSlider.getProgress();
        StateFlow holder = activity.getViewModel().uiState;
        MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
        Integer priority = null;
        if (prefs != null) {
            priority = prefs.priority;
        }

        // If prefs or priority is missing, checkNotNull throws.
        priority = priority != null ? priority + minProgress : null;
        Intrinsics.checkNotNull(priority);
        int maxValue = priority.intValue();
        if (limit > maxValue) {
            // Progress 70 gives 90; with a maximum of 80 the bar is set to 60, which is exactly
            // 80. The text is not updated on this call.
            seekBar.setProgress(progress - (limit - maxValue));
        } else {
            MiraFenActivity.updateMaxPercentText(limit, activity);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) { }
}
