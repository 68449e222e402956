package app.mirafen.live;

import android.content.DialogInterface;

import com.brabetra.gmh.ui.mirafen.ChargeLimitBinding;

/** The picker's "Done" button: saves the picked times and limits as a schedule. */
public final class ScheduleSaveClickListener implements DialogInterface.OnClickListener {
    public final MiraFenTimePickerDialog dialog;

    public ScheduleSaveClickListener(MiraFenTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        MiraFenTimePickerDialog dialog = this.dialog;
        int[] values = dialog.tabLayout.pickerValues;
        ChargeLimitBinding binding = dialog.chargeBinding;
        // Without a listener nothing is saved.
        if (dialog.listener == null) {
            return;
        }
        int threshold = dialog.threshold;
        // Both charge sliders are offset by the dialog's threshold, and the pass-through slider by
        // a fixed 20. With threshold 20, progress 60 gives 80.
        dialog.listener.saveSchedule(values[0], values[1],
                binding.miraFenMaxSlider.getProgress() + threshold,
                binding.miraFenMinSlider.getProgress() + threshold,
                binding.cbPostMax.isChecked(),
                binding.passThruSwitch.isChecked(),
                binding.passThruLimitSlider.getProgress() + 20);
    }
}
