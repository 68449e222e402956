/*
 * Handles the middle seek bar. While it is dragged, the bar is held at or below the upper bar, the
 * middle level is stored on the activity and the lower bar's overlap point is marked. On release,
 * the lower bar is pulled down to match.
 */
package app.listeners;

import androidx.appcompat.widget.SeslAbsSeekBar;
import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;

import databinding.ActivityProBatBinding;

public final class MiddleLevelListener implements SeslSeekBar.OnSeekBarChangeListener {
    public final ActivityConfigSetMiraFen activity;

    public MiddleLevelListener(ActivityConfigSetMiraFen activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar bar) {
        int progress = bar.getProgress();
        ActivityConfigSetMiraFen activity = this.activity;
        // Converts middle progress to lower-bar progress, since the lower level is progress plus
        // 20: minimum level 30 and progress 10 give middle level 40 and lowerMax 20.
        int lowerMax = activity.getMinLevel() - 20 + progress;
        SeslAbsSeekBar lower = (SeslSeekBar) ((ActivityProBatBinding) activity.getBinding()).content.lowerSeekBar;
        // The lower bar is clamped only here, on release, and not during the drag.
        if (lower.getProgress() > lowerMax) {
            lower.setProgress(lowerMax);
        }
    }

    @Override
    public final void onProgressChanged(SeslSeekBar bar, int progress, boolean fromUser) {
        ActivityConfigSetMiraFen activity = this.activity;
        int upperProgress = ((SeslSeekBar) ((ActivityProBatBinding) activity.getBinding()).content.upperSeekBar).getProgress();
        // Never go beyond the upper seek bar
        if (progress > upperProgress) {
            bar.setProgress(upperProgress);
            return;
        }
        activity.setMiddleLevel(activity.getMinLevel() + progress);
        int lowerMax = activity.getMinLevel() - 20 + progress;
        SeslAbsSeekBar lower = (SeslSeekBar) ((ActivityProBatBinding) activity.getBinding()).content.lowerSeekBar;
        // When the point equals the lower bar's maximum, -1 is set instead.
        if (lowerMax == lower.getMax()) {
            lower.setOverlapPointForDualColor(-1);
            return;
        }
        lower.setOverlapPointForDualColor(lowerMax);
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar bar) {}
}
