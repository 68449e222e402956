package app.mirafen.live;

import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;

import dev.oneuiproject.oneui.widget.SwitchItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The pass-through switch: enables its bar and label, and on turning on restores the bar. */
public final class PassThruToggleListener implements Function2<SwitchItemView, Boolean, Unit> {
    public final MiraFenTimePickerDialog dialog;

    public PassThruToggleListener(MiraFenTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(SwitchItemView view, Boolean value) {
        ChargeLimitBinding binding = dialog.chargeBinding;
        boolean checked = value.booleanValue();
        binding.passThruLimitSlider.setEnabled(checked);
        binding.passThruLimitValue.setEnabled(checked);
        if (checked) {
            // Never above the minimum charge: threshold 80, minimum bar at 10 and a kept progress
            // of 100 give min(100, 70) = 70.
            int currLimit = binding.miraFenMinSlider.getProgress();
            binding.passThruLimitSlider.setProgress(Math.min(dialog.startMinutes, (dialog.threshold - 20) + currLimit));
        }
        return Unit.INSTANCE;
    }
}
