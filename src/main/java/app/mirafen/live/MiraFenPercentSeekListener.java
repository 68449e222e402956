package app.mirafen.live;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;

import widget.SeekBarChangeListener;

/**
 * Listener for the dialog's sliders. The constructor taking the binding first (mode 0) serves the
 * maximum-charge bar, the one taking the dialog first (mode 1) the pass-through bar.
 */
public final class MiraFenPercentSeekListener implements SeekBarChangeListener {
    public final int mode;
    public final MiraFenTimePickerDialog parent;
    public final ChargeLimitBinding binding;
    public final SeslSeekBar bar;

    public MiraFenPercentSeekListener(ChargeLimitBinding binding, SeslSeekBar bar, MiraFenTimePickerDialog dialog) {
        this.mode = 0;
        this.binding = binding;
        this.bar = bar;
        this.parent = dialog;
    }

    public MiraFenPercentSeekListener(MiraFenTimePickerDialog dialog, ChargeLimitBinding binding, SeslSeekBar bar) {
        this.mode = 1;
        this.parent = dialog;
        this.binding = binding;
        this.bar = bar;
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        MiraFenTimePickerDialog dialog = this.parent;
        int threshold = dialog.threshold;
        ChargeLimitBinding binding = this.binding;
        if (mode == 0) {
            binding.miraFenMaxCharge.setText(bar.getContext().getString(R.string.percent, String.valueOf(progress + threshold)));
            // The overlap point is at least one above the bar's minimum.
            dialog.setOverlapPoint(Math.max(progress, seekBar.getMin() + 1));
            // The minimum slider is pulled down to this bar's progress, capped at its own
            // progress. For example, minimum 50 and progress 40 move it to 40.
            int limit = Math.min(dialog.endMinutes, progress);
            SeslSeekBar v = binding.miraFenMinSlider;
            if (v.getProgress() != limit) {
                v.setProgress(limit);
                MiraFenTimePickerDialog.setPercentText(dialog, limit + threshold);
                // The pass-through value is progress plus 20, while the minimum is progress plus
                // threshold. With threshold 25 and limit 50, pass-through progress is capped at
                // 55, i.e. 75.
                int passThruMax = (threshold - 20) + limit;
                SeslSeekBar t = binding.passThruLimitSlider;
                if (t.getProgress() > passThruMax) {
                    t.setProgress(passThruMax);
                }
            }
            return;
        }
        int limit = progress + 20;
        int minCharge = binding.miraFenMinSlider.getProgress() + threshold;
        // Pass-through may not exceed minimum charge. Progress 70 gives 90; with a minimum of 80
        // the bar is set to 60 and the text is not updated on this call.
        if (limit > minCharge) {
            binding.passThruLimitSlider.setProgress(progress - (limit - minCharge));
        } else {
            dialog.startMinutes = progress;
            binding.passThruLimitValue.setText(bar.getContext().getString(R.string.percent, String.valueOf(limit)));
        }
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) {
    }
}
