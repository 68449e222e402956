/*
 * Handles the upper seek bar. Dragging only updates its percent label. On release, it sets the
 * middle bar's overlap point and pulls the middle and lower bars down so that neither level
 * exceeds the upper one.
 */
package app.listeners;

import android.widget.TextView;

import androidx.appcompat.widget.SeslAbsSeekBar;
import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;

import databinding.ActivityProBatBinding;
import databinding.ProBatContentBinding;

public final class UpperLevelListener implements SeslSeekBar.OnSeekBarChangeListener {
    public final ActivityConfigSetMiraFen activity;

    public UpperLevelListener(ActivityConfigSetMiraFen activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar bar) {
        int progress = bar.getProgress();
        // The overlap point is the larger of progress and min plus 1: with min 0, progress 0 gives
        // 1 and progress 40 gives 40; at or past the middle bar's maximum, -1 is set instead.
        int overlapPoint = bar.getMin() + 1;
        if (progress >= overlapPoint) {
            overlapPoint = progress;
        }
        ActivityConfigSetMiraFen activity = this.activity;
        SeslAbsSeekBar middle = ((ActivityProBatBinding) activity.getBinding()).content.middleSeekBar;
        if (overlapPoint >= middle.getMax()) {
            middle.setOverlapPointForDualColor(-1);
        } else {
            middle.setOverlapPointForDualColor(overlapPoint);
        }
        // Pull the lower seek bars down when they exceed the new upper value
        ProBatContentBinding content = ((ActivityProBatBinding) activity.getBinding()).content;
        SeslAbsSeekBar middleBar = content.middleSeekBar;
        if (middleBar.getProgress() > progress) {
            middleBar.setProgress(progress);
            // The middle level is stored explicitly, and the lower clamp uses the same formula as
            // MiddleLevelListener (minimum level minus 20 plus progress), which keeps the lower
            // level at or below the middle level.
            activity.setMiddleLevel(activity.getMinLevel() + progress);
            int lowerMax = activity.getMinLevel() - 20 + progress;
            SeslAbsSeekBar lower = (SeslSeekBar) content.lowerSeekBar;
            if (lower.getProgress() > lowerMax) {
                lower.setProgress(lowerMax);
            }
        }
    }

    @Override
    public final void onProgressChanged(SeslSeekBar bar, int progress, boolean fromUser) {
        ActivityConfigSetMiraFen activity = this.activity;
        // Uses the same scale as the middle bar: minimum level 20 and progress 60 show 80.
        int level = activity.getMinLevel() + progress;
        ((TextView) ((ActivityProBatBinding) activity.getBinding()).content.upperLabel).setText(activity.getString(R.string.percent, String.valueOf(level)));
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar bar) {}
}
