/*
 * Handles the lower seek bar by capping its level (progress plus 20) at the upper bar's level and
 * showing the level as a percent label; touch start and stop do nothing.
 */
package app.listeners;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;

import databinding.ActivityProBatBinding;

public final class LowerLevelListener implements SeslSeekBar.OnSeekBarChangeListener {
    public final ActivityConfigSetMiraFen activity;

    public LowerLevelListener(ActivityConfigSetMiraFen activity) {
        this.activity = activity;
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar bar) {}

    @Override
    public final void onProgressChanged(SeslSeekBar bar, int progress, boolean fromUser) {
        int level = progress + 20;
        ActivityConfigSetMiraFen activity = this.activity;
        int upperProgress = ((SeslSeekBar) ((ActivityProBatBinding) activity.getBinding()).content.upperSeekBar).getProgress();
        int upperLevel = activity.getMinLevel() + upperProgress;
        // Keep this level at or below the upper level
        if (level > upperLevel) {
            // Snaps back by the excess, which leaves progress at upperLevel minus 20: with minimum
            // level 20 and upper progress 50 the cap is 70, so progress 60 (level 80) becomes 50;
            // the label is left unchanged on this pass.
            bar.setProgress(progress - (level - upperLevel));
            return;
        }
        ((ActivityProBatBinding) activity.getBinding()).content.lowerLabel.setText(activity.getString(R.string.percent, String.valueOf(level)));
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar bar) {}
}
