package app.mirafen.live;

import androidx.appcompat.widget.SeslSeekBar;

import widget.SeekBarChangeListener;

/** The minimum-charge bar: shows its percent and keeps its progress on the dialog. */
public final class OverlapSeekListener implements SeekBarChangeListener {
    public final MiraFenTimePickerDialog dialog;

    public OverlapSeekListener(MiraFenTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeslSeekBar seekBar, int progress, boolean fromUser) {
        dialog.endMinutes = progress;
        MiraFenTimePickerDialog.setPercentText(dialog, progress + dialog.threshold);
    }

    @Override
    public final void onStartTrackingTouch(SeslSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeslSeekBar seekBar) {
    }
}
