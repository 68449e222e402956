/*
 * Slider listener for MiraFenTimePickerDialog. Mode 0 drives the max charge slider. On touch start
 * it moves the dialog's overlap point, sets the min slider to the lesser of endRange and the
 * progress, and lowers the pass-through slider to match. On change it writes the max charge text.
 * Mode 1 stores startMinutes on touch start. On change it caps the pass-through slider at the min
 * charge or writes that slider's text.
 */
package app.mirafen;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;

import com.brabetra.gmh.R;

import app.binding.ChargeLimitBinding;

import widget.SeekBarChangeListener;

public final class MiraFenPercentSeekListener implements SeekBarChangeListener {
    /**
     * Set by which constructor is called: (binding, bar, dialog) gives 0 and (dialog, binding,
     * bar) gives 1. Argument order is the only difference between them.
     */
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

    private void onStartSeek(SeslSeekBar seekBar) {}

    private void onStopSeek(SeslSeekBar seekBar) {}

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                MiraFenTimePickerDialog dialog = this.parent;
                // The threshold is the charge at progress 0 for the max and min sliders. It is
                // added to their progress to get a percentage.
                int threshold = dialog.threshold;
                seekBar.getProgress();
                int progress = seekBar.getProgress();
                // Example: a minimum of 0 raises progress 0 to 1 before it becomes the overlap
                // point.
                int min = seekBar.getMin() + 1;
                if (progress < min) {
                    progress = min;
                }

                dialog.setOverlapPoint(progress);
                // Uses the unclamped progress again. The min slider is moved up or down to this
                // value whenever it differs, and never past endRange.
                int limit = Math.min(dialog.endRange, seekBar.getProgress());
                ChargeLimitBinding binding = this.binding;
                SeslSeekBar v = binding.miraFenMinSlider;
                if (v.getProgress() != limit) {
                    v.setProgress(limit);
                    MiraFenTimePickerDialog.setPercentText(dialog, limit + threshold);
                    // Pass-through progress counts from 20, so threshold - 20 is added to put the
                    // same charge on its scale. Example: threshold 50 and limit 10 give 40, which
                    // is 60%; a pass-through bar above 40 is lowered to it.
                    int passThruMax = (threshold - 20) + limit;
                    SeslSeekBar t = (SeslSeekBar) binding.passThruLimitSlider;
                    if (t.getProgress() > passThruMax) {
                        t.setProgress(passThruMax);
                    }
                }
                return;
            }
            default: {
                // Mode 1 records the progress at touch start in the dialog's startMinutes field.
                this.parent.startMinutes = seekBar.getProgress();
            }
        }
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        View barView = this.bar;
        ChargeLimitBinding binding = this.binding;
        switch (mode) {
            case 0: {
                TextView textView = (TextView) binding.miraFenMaxCharge;
                android.content.Context context = barView.getContext();
                String string = context.getString(R.string.percent,
                        String.valueOf(progress + this.parent.threshold));
                textView.setText(string);
                return;
            }
            default: {
                int limit = progress + 20;
                // Example: min progress 10 and threshold 50 give minCharge 60. Progress 45 makes
                // limit 65, so the pass-through bar is set to 40, which is 60%; the text is left
                // unchanged for that call.
                int minCharge = binding.miraFenMinSlider.getProgress() + this.parent.threshold;
                if (limit > minCharge) {
                    ((SeslSeekBar) binding.passThruLimitSlider).setProgress(progress - (limit - minCharge));
                } else {
                    TextView textView = binding.passThruLimitValue;
                    android.content.Context context = barView.getContext();
                    String string = context.getString(R.string.percent, String.valueOf(limit));
                    textView.setText(string);
                }
            }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    public MiraFenPercentSeekListener(MiraFenTimePickerDialog dialog, ChargeLimitBinding binding, SeslSeekBar bar) {
        this.mode = 1;
        this.parent = dialog;
        this.binding = binding;
        this.bar = bar;
    }
}
