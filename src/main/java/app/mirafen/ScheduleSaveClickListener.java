/*
 * Handles the schedule dialog's buttons. Mode 0 reads the time range from the tab layout and the
 * charge settings from the sliders, checkbox and switch, and builds a ProBatSchedule from them. It
 * then takes a copy of the current schedule list, removes the edited schedule, adds the new one
 * and launches BackgroundTask with that list. Any other mode only dismisses the dialog. Saving
 * throws if the dialog's binding or the view model state is not ready, and does nothing when the
 * dialog has no listener.
 */
package app.mirafen;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SeslSeekBar;
import androidx.picker.widget.SeslTimePicker;

import kotlin.collections.CollectionsKt;

import com.brabetra.gmh.ui._core.views.widget.StartEndTabLayout;

import app.binding.ChargeLimitBinding;

import dev.oneuiproject.oneui.widget.SwitchItemView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.worker.AppStateHolder;
import app.worker.BackgroundTask;
import androidx.lifecycle.ViewModelKt;

import app.prefs.MiraFenPrefs;

import schedule.ProBatSchedule;

import bindings.AutoSyncBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class ScheduleSaveClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MiraFenTimePickerDialog dialog;

    public ScheduleSaveClickListener(MiraFenTimePickerDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                MiraFenTimePickerDialog dialog = this.dialog;
                AutoSyncBinding binding = dialog.binding;
                int threshold = dialog.threshold;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SeslTimePicker) binding.timePicker).clearFocus();
                AutoSyncBinding binding1 = dialog.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The picker values hold two entries: index 0 becomes startMinutes and index 1
                // endRange.
                int[] values = ((StartEndTabLayout) binding1.tabLayout).pickerValues;
                int startMinutes = values[0];
                int endRange = values[1];
                ChargeLimitBinding chargeBinding = (ChargeLimitBinding) binding1.chargeBinding;
                SchedulePickerDialog listener = dialog.listener;
                // With no listener, nothing is read or saved and the click just returns.
                if (listener != null) {
                    AppStateHolder viewModel = listener.viewModel;
                    // The max and min sliders count from the dialog's threshold and the
                    // pass-through slider from 20. Example: threshold 50 and progress 30 store 80.
                    int maxCharge = ((SeslSeekBar) chargeBinding.miraFenMaxSlider).getProgress() + threshold;
                    int minCharge = chargeBinding.miraFenMinSlider.getProgress() + threshold;
                    boolean postMax = ((AppCompatCheckBox) chargeBinding.cbPostMax).isChecked();
                    boolean passThru = ((SwitchItemView) chargeBinding.passThruSwitch).i.isChecked();
                    int passThruLimit = ((SeslSeekBar) chargeBinding.passThruLimitSlider).getProgress() + 20;
                    BatteryTileViewModel vm = (BatteryTileViewModel) viewModel.getValue();
                    StateFlow holder = vm.uiState;

                    MiraFenPrefs prefs = ((MiraFenUiState) holder.getValue()).state;
                    // Throws if the view model state has not loaded.
                    Intrinsics.checkNotNull(prefs);
                    // toMutableList builds a new list, so the state's own schedules are not
                    // changed here.
                    ArrayList list = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) prefs.schedules);
                    ProBatSchedule schedule = listener.schedule;
                    if (schedule != null) {
                        // For a new schedule, listener.schedule is null and the list only grows.
                        list.remove(schedule);
                    }

                    // The new schedule always goes at the end, whatever position the replaced one
                    // had.
                    list.add(new ProBatSchedule(startMinutes, endRange, maxCharge, minCharge,
                            postMax, listener.use24Hour, passThru, passThruLimit));

                    BatteryTileViewModel vm1 = (BatteryTileViewModel) viewModel.getValue();
                    // The task receives the whole updated list, not just the changed entry.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(vm1, list, null, 10));
                }
                return;
            }
            default: {
                // Any mode other than 0 closes the dialog without reading or saving the controls.
                dialog.dismiss();
            }
        }
    }
}
