/*
 * Deletes the schedule held by the SchedulePickerDialog from the stored list and saves the rest in
 * the background when the dialog button is clicked. onClick copies the prefs' schedules into a
 * mutable list, removes that schedule, launches a BackgroundTask with the shortened list in the
 * screen view model's scope, and then dismisses the time picker dialog.
 */
package app.mirafen;

import app.prefs.MiraFenPrefs;
import schedule.ProBatSchedule;

import android.content.DialogInterface;
import app.mirafen.live.MiraFenTimePickerDialog;
import app.worker.BackgroundTask;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // The work is done on a copy, so the prefs' own collection is not changed here; the
        // shortened list only reaches the background task.
        final ArrayList<ProBatSchedule> schedules = (ArrayList<ProBatSchedule>) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection<ProBatSchedule>) state.chedules);
        // remove drops only the first equal entry. If the schedule is not in the list, the full
        // list is passed on.
        schedules.remove(this.viewModel.schedule);
        final BatteryTileViewModel viewModel = this.viewModel.screenViewModel();
        // The job runs in the view model's scope, not the dialog's, so dismissing the dialog on
        // the next line does not tie its lifetime to the dialog.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(viewModel, schedules, null, 10));
        dialog.dismiss();
    }
}
