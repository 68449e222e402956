package app.mirafen;

import app.prefs.MiraFenPrefs;
import app.schedule.MiraFenSchedule;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Deletes the dialog's schedule and closes the dialog.
 */
public final class MiraFenDeleteClickListener implements android.content.DialogInterface.OnClickListener {
    public final MiraFenPrefs state;
    public final MiraFenTimePickerDialog dialog;
    public final SchedulePickerDialog viewModel;

    public MiraFenDeleteClickListener(
            final MiraFenPrefs state,
            final MiraFenTimePickerDialog dialog,
            final SchedulePickerDialog viewModel
    ) {
        this.state = state;
        this.dialog = dialog;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The deletion works on a separate ArrayList built from the stored schedules.
        final ArrayList<MiraFenSchedule> schedules = ce.m_2.a1(state.schedules);
        // remove uses equals and drops only the first match; an absent schedule leaves the list
        // unchanged.
        schedules.remove(this.viewModel.schedule);
        final MiraFenViewModel viewModel = (MiraFenViewModel) this.viewModel.viewModel.getValue();
        // The shortened list goes to the view model before the dialog closes.
        kh.c0_2.v(a2.z0_2.g(viewModel), null, null, new a2.k(viewModel, schedules, null, 10), 3);
        dialog.dismiss();
    }
}
