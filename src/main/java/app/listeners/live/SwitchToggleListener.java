package app.listeners.live;

import actions.switches.DispatchCoroutine;

import android.view.KeyEvent;

import androidx.appcompat.widget.SeslSwitchBar.OnSwitchChangeListener;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.animod.AniModViewModel;
import app.binding.ActivityConfigSetQdmBinding;
import app.binding.KmsBinding;
import app.doze2.DozeController;
import app.doze2.DozeStateJob;
import app.qstile2.QsTilesModel;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigQuickDoze;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetKeepSmooth;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;
import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.kms.KeepModeActivity;

import data.CallbackTask;

import telvatec.PowerSavingViewModel;
import telvatec.ProfileSaveCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards switch changes to the screen selected by {@code kind}: 0 quick-doze Tasker config,
 * 1 keep-smooth Tasker config, 2 MiraFen Tasker config, 4 animation mode, 8 doze mode,
 * 10 Hz monitor, 12 keep mode.
 */
public final class SwitchToggleListener implements OnSwitchChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The callback is kept as target and cast per kind when the switch changes, so a target that
     * does not match the kind's expected type fails with ClassCastException then, not here.
     */
    public SwitchToggleListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * Turning off starts a task on the screen's view model, while turning on may first go
     * through the activity with an ActivityAction callback.
     */
    @Override
    public final void a(SwitchCompat switchCompat, boolean isChecked) {
        switch (kind) {
            case 0: {
                // The mode selector, dependent option and dependent summary are enabled only while
                // the switch is on.
                ActivityConfigQuickDoze activity = (ActivityConfigQuickDoze) target;
                ActivityConfigSetQdmBinding binding = activity.getBinding();
                binding.modeSelector.setEnabled(isChecked);
                binding.dependentOption.setEnabled(isChecked);
                binding.dependentSummary.setEnabled(isChecked);
                return;
            }
            case 1: {
                // kmsLimitCpuSwitch gets the same value for enabled and clickable, so while off it
                // neither looks active nor takes taps.
                ActivityConfigSetKeepSmooth activity = (ActivityConfigSetKeepSmooth) target;
                KmsBinding binding = activity.getBinding();
                binding.kmsLimitCpuSwitch.setEnabled(isChecked);
                binding.kmsLimitCpuSwitch.setClickable(isChecked);
                return;
            }
            case 2: {
                // The activity recomputes its enabled state itself; the switch value is not
                // passed.
                ((ActivityConfigSetMiraFen) target).updateEnabledState();
                return;
            }
            case 4: {
                // The new state goes to the view model unchanged in both directions.
                AniModViewModel viewModel = ((AniModActivity) target).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, isChecked, null, 1));
                return;
            }
            case 8: {
                DozeController viewModel = ((DozeModeActivity) target).getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeStateJob(viewModel, isChecked, null, 0));
                return;
            }
            case 10: {
                HzMntrActivity activity = (HzMntrActivity) target;
                // Off writes straight to the view model; on first checks the setup (service or
                // secure-settings permission) and lets ActivityAction kind 21 finish.
                if (!isChecked) {
                    QsTilesModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, false, null, 5));
                } else {
                    ActivityAction action = new ActivityAction(21, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackTask(activity, action, null, 13));
                }
                return;
            }
            case 12: {
                KeepModeActivity activity = (KeepModeActivity) target;
                // Turning on passes the activity itself to DispatchCoroutine; turning off goes
                // through the view model's ProfileSaveCoroutine with false.
                if (isChecked) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(activity, true, null, 6));
                } else {
                    PowerSavingViewModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSaveCoroutine(viewModel, false, null, 0));
                }
                return;
            }
            default:
                throw new IllegalStateException("SwitchToggleListener kind " + kind);
        }
    }
}
