/*
 * Puts the schedule and the pass-through flag into the arguments of a new SchedulePickerDialog and
 * shows it on the activity's fragment manager with a null tag.
 */
package app.mirafen;

import android.os.Bundle;
import android.view.View;

import com.brabetra.gmh.ui.mirafen.MiraFenActivity;

import schedule.ProBatSchedule;

/**
 * Opens the schedule picker with an existing schedule. MiraFenIntentClickListener mode 0 opens the
 * same dialog with a null schedule.
 */
public final class ScheduleEditClickListener implements View.OnClickListener {
    public final ProBatSchedule schedule;
    public final boolean supportPassThru;
    public final MiraFenActivity activity;

    public ScheduleEditClickListener(ProBatSchedule schedule, boolean supportPassThru, MiraFenActivity activity) {
        this.schedule = schedule;
        this.supportPassThru = supportPassThru;
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        SchedulePickerDialog dialog = new SchedulePickerDialog();
        Bundle args = new Bundle();
        // When saved, ScheduleSaveClickListener removes the dialog's schedule from the list before
        // adding the new one. That removal is what turns an edit into a replacement.
        args.putParcelable("sched", schedule);
        args.putBoolean("supportPassThru", supportPassThru);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
