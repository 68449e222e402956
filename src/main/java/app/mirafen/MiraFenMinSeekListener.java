/*
 * Listener for the MiraFenActivity slider whose value is the state's priority plus its progress.
 * On touch start it launches ScheduleActionJob with variant 1 and that sum. On each change it
 * first keeps the bar at or below the max slider. It then shows the sum through
 * updateChargePercentText and moves the pass-through slider's dual-color overlap point to the same
 * charge on that slider's scale.
 */
package app.mirafen;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;
import com.brabetra.gmh.ui.mirafen.BrimeNoNormBinding;
import kotlin.jvm.internal.Intrinsics;

import app.worker.AppStateHolder;
import androidx.lifecycle.ViewModelKt;

import app.prefs.MiraFenPrefs;

import widget.SeekBarChangeListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class MiraFenMinSeekListener implements SeekBarChangeListener {
    public final MiraFenActivity activity;

    public MiraFenMinSeekListener(MiraFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) {
        int progress = seekBar.getProgress();
        AppStateHolder stateHolder = activity.viewModel;
        BatteryTileViewModel value = (BatteryTileViewModel) stateHolder.getValue();

        // This reads the same holder as value above; the two names refer to one view model.
        BatteryTileViewModel vm = (BatteryTileViewModel) stateHolder.getValue();
        StateFlow holder = vm.uiState;

        MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
        Integer priority = null;
        if (prefs != null) {
            priority = prefs.priority;
        }

        priority = priority != null ? priority + progress : null;
        // Throws when the state or its priority is null, so touching the slider before the state
        // loads crashes.
        Intrinsics.checkNotNull(priority);
        int intValue = priority.intValue();
        // The job receives the absolute value, priority + progress. MiraFenLimitSeekListener
        // passes progress + 20 instead.
        BuildersKt.launch(ViewModelKt.getViewModelScope(value), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ScheduleActionJob(value, intValue, null, 1));
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        MiraFenActivity activity = this.activity;
        AppStateHolder stateHolder = activity.viewModel;
        BrimeNoNormBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int maxProgress = ((SeslSeekBar) ((ChargeLimitBinding) binding.psmBrimeNoContainer).miraFenMaxSlider).getProgress();
        // Example: max slider at 40 and progress 45 sets this bar back to 40. That call then
        // returns before any text or overlap update.
        if (progress > maxProgress) {
            seekBar.setProgress(maxProgress);
            return;
        }

        BatteryTileViewModel chargeVm = (BatteryTileViewModel) stateHolder.getValue();
        StateFlow chargeHolder = chargeVm.uiState;

        MiraFenPrefs chargePrefs = ((MiraFenUiState) chargeHolder.getValue()).state;
        Integer chargePriority = null;
        if (chargePrefs != null) {
            chargePriority = chargePrefs.priority;
        }

        // Example: priority 20 and progress 30 show 50.
        chargePriority = chargePriority != null ? chargePriority + progress : null;
        Intrinsics.checkNotNull(chargePriority);
        MiraFenActivity.updateChargePercentText(chargePriority, activity);

        BatteryTileViewModel value = (BatteryTileViewModel) stateHolder.getValue();
        StateFlow holder = value.uiState;

        MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
        Integer priority = null;
        if (prefs != null) {
            priority = prefs.priority;
        }

        // The pass-through slider counts from 20, as ScheduleSaveClickListener adds 20 to its
        // progress. Subtracting 20 therefore puts the overlap at the same charge: priority 20 and
        // progress 30 give 30 there, which is 50%.
        priority = priority != null ? priority + progress - 20 : null;
        Intrinsics.checkNotNull(priority);
        int intValue = priority.intValue();
        BrimeNoNormBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        SeslSeekBar seslSeekBar = (SeslSeekBar) ((ChargeLimitBinding) binding2.psmBrimeNoContainer).passThruLimitSlider;

        // At the bar's maximum the point is set to -1 rather than to the maximum. The overlap
        // listener treats the min slider the same way.
        if (intValue == seslSeekBar.getMax()) {
            seslSeekBar.setOverlapPointForDualColor(-1);
        } else {
            seslSeekBar.setOverlapPointForDualColor(intValue);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) { }
}
