/*
 * Routes each switch-change callback to one per-screen handler, chosen by the int kind fixed at
 * construction, and casts target to that screen's type on every call. Some handlers only enable or
 * disable bound views. The rest launch a coroutine: switch-off usually runs a toggle task in the
 * view model's viewModelScope, and switch-on usually runs an action wrapped in BackgroundTask,
 * CallbackTask or SuspendTask in the activity's lifecycleScope. The caller must pair kind and
 * target correctly, because a mismatch only shows up as a ClassCastException on the first switch
 * change.
 */
package app.listeners;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import actions.switches.DispatchCoroutine;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;

import app.animod.AniModViewModel;
import app.base.BaseBindingActivity;
import actions.SuspendTask;
import app.binding.ActivityConfigSetQdmBinding;
import app.binding.BrimeNoNormBinding;
import app.binding.KmsBinding;
import app.doze2.DozeController;
import app.doze2.DozeStateJob;
import app.netspeed.ui.NetSpeedViewModel;
import app.perapp.PerAppAction;
import app.perapp.PerAppToggleTask;
import app.perapp.PerAppViewModel;
import app.mirafen.BatteryMonitorTask;
import app.mirafen.BatteryTileViewModel;
import app.mirafen.MiraFenStateCallback;
import app.qstile2.QsTilesModel;
import app.settings.ConditionalRunCoroutine;
import app.settings.RepoViewModel;
import app.ui.autopsm.AutoPsmToggleTask;
import app.ui.autopsm.AutoPsmViewModel;
import app.ui.autosync.AutoSyncToggleTask;
import app.ui.autosync.AutoSyncViewModel;
import app.worker.AppStateHolder;
import app.worker.BackgroundTask;

import com.brabetra.gmh.application.appactions.tasker.ActivityConfigQuickDoze;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetKeepSmooth;
import com.brabetra.gmh.application.appactions.tasker.ActivityConfigSetMiraFen;
import com.brabetra.gmh.ui.animod.AniModActivity;
import com.brabetra.gmh.ui.aodhz.AodHzActivity;
import com.brabetra.gmh.ui.autosync.AutoSyncActivity;
import com.brabetra.gmh.ui.dozemod.DozeModeActivity;
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity;
import com.brabetra.gmh.ui.kms.KeepModeActivity;
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity;
import com.brabetra.gmh.ui.perapp.PerAppActivity;
import com.brabetra.gmh.ui.mirafen.MiraFenActivity;
import com.brabetra.gmh.ui.psmso.AutoPsmActivity;
import com.brabetra.gmh.ui.sensorsoff.AutOSensorsOffActivity;

import data.CallbackTask;

import dev.oneuiproject.oneui.layout.ToolbarLayout;
import dev.oneuiproject.oneui.preference.SwitchBarPreference;

import telvatec.PowerSavingViewModel;
import telvatec.ProfileSaveCoroutine;

import androidx.appcompat.widget.SeslSwitchBar.OnSwitchChangeListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Forwards switch changes to the screen selected by {@code kind}. */
public final class SwitchToggleListener implements OnSwitchChangeListener {
    /**
     * Selects the branch in a. Any value outside 0 to 14 falls to the per-app branch at the end.
     */
    public final int kind;
    /**
     * Stored as Object and cast inside each branch, so it must be the type that the chosen kind
     * expects.
     */
    public final Object target;

    /**
     * The callback is stored unchanged as target; only kind decides how it is cast later.
     */
    public SwitchToggleListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    /**
     * Runs on every switch change, with isChecked as the new state. Each branch returns straight
     * after its work, so no kind falls through into another.
     */
    @Override
    public final void a(SwitchCompat switchCompat, boolean isChecked) {
        switch (kind) {
            case 0: {
                BaseBindingActivity activity = (ActivityConfigQuickDoze) target;
                int initialMode = ActivityConfigQuickDoze.INITIAL_MODE;
                // checkNotNullParameter throws if switchCompat is null, even though this branch
                // never reads it; the same check recurs in several branches below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                ((ActivityConfigSetQdmBinding) activity.getBinding()).modeSelector.setEnabled(isChecked);
                ((ActivityConfigSetQdmBinding) activity.getBinding()).dependentOption.setEnabled(isChecked);
                ((ActivityConfigSetQdmBinding) activity.getBinding()).dependentSummary.setEnabled(isChecked);
                return;
            }
            case 1: {
                BaseBindingActivity activity = (ActivityConfigSetKeepSmooth) target;
                int initialState = ActivityConfigSetKeepSmooth.initialState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                ((KmsBinding) activity.getBinding()).kmsLimitCpuSwitch.setEnabled(isChecked);
                ((KmsBinding) activity.getBinding()).kmsLimitCpuSwitch.setClickable(isChecked);
                return;
            }
            case 2: {
                ActivityConfigSetMiraFen activity = (ActivityConfigSetMiraFen) target;
                int defaultFlag = ActivityConfigSetMiraFen.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                // The enabled state is recomputed by the activity rather than taken from
                // isChecked. ToggleLambda kind 1 calls the same method.
                activity.updateEnabledState();
                return;
            }
            case 3: {
                MiraFenActivity activity = (MiraFenActivity) target;
                // Off hands the view model to BatteryMonitorTask; on hands the activity and a
                // MiraFenStateCallback to BackgroundTask.
                if (!isChecked) {
                    BatteryTileViewModel viewModel = (BatteryTileViewModel) activity.viewModelLazy.getValue();
                    // The off task lives in viewModelScope and is cancelled when the view model is
                    // cleared. The on task lives in the activity's lifecycleScope and is cancelled
                    // when the activity is destroyed. The same split applies to the other screens
                    // below.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryMonitorTask(2, viewModel, null, false));
                } else {
                    MiraFenStateCallback callback = new MiraFenStateCallback(2, activity);
                    int defaultFlag = MiraFenActivity.DEFAULT_FLAG;
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(activity, callback, null, 9));
                }
                return;
            }
            case 4: {
                AniModActivity activity = (AniModActivity) target;
                int defaultValue = AniModActivity.DEFAULT_VALUE;
                AniModViewModel viewModel = activity.getViewModel();
                // Both states go through one DispatchCoroutine with isChecked passed straight
                // through, unlike the screens that split into separate on and off paths.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, isChecked, null, 1));
                return;
            }
            case 5: {
                AodHzActivity activity = (AodHzActivity) target;
                if (!isChecked) {
                    int defaultValue = AodHzActivity.DEFAULT_VALUE;
                    activity.getViewModel().updateEnabled(false);
                } else {
                    // Switch-on starts a BackgroundTask in the activity's lifecycleScope that
                    // carries the ActivityAction; nothing on this path calls updateEnabled.
                    ActivityAction action = new ActivityAction(10, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(activity, action, null, 15));
                }
                // updateEnabled(isChecked) runs here only on the off path; on the on path the
                // BackgroundTask decides.
                int defaultValue = AodHzActivity.DEFAULT_VALUE;
                if (!isChecked) {
                    activity.getViewModel().updateEnabled(isChecked);
                }
                return;
            }
            case 6: {
                AutoSyncActivity activity = (AutoSyncActivity) target;
                if (!isChecked) {
                    AutoSyncViewModel viewModel = (AutoSyncViewModel) activity.viewModelLazy.getValue();
                    // Off sends false through AutoSyncToggleTask in the view model scope.
                    // ToggleLambda kind 4 runs the same task class with the checked value from its
                    // own callback.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoSyncToggleTask(viewModel, isChecked, null, 0));
                } else {
                    ActivityAction action = new ActivityAction(11, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(activity, action, null, 20));
                }
                return;
            }
            case 7: {
                AutoPsmActivity activity = (AutoPsmActivity) target;
                int defaultValue = AutoPsmActivity.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                // Same split as auto-sync: off passes a literal false to AutoPsmToggleTask, and on
                // runs an ActivityAction through BackgroundTask.
                if (!isChecked) {
                    AutoPsmViewModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoPsmToggleTask(viewModel, false, null, 0));
                } else {
                    ActivityAction action = new ActivityAction(12, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(activity, action, null, 21));
                }
                return;
            }
            case 8: {
                DozeModeActivity activity = (DozeModeActivity) target;
                // While injected is true the change is ignored entirely. Otherwise DozeStateJob
                // receives isChecked for both on and off.
                if (!activity.injected) {
                    DozeController viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeStateJob(viewModel, isChecked, null, 0));
                }
                return;
            }
            case 9: {
                AutOSensorsOffActivity activity = (AutOSensorsOffActivity) target;
                int defaultFlag = AutOSensorsOffActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                // The test order is reversed from the neighbouring screens. On launches
                // CallbackTask with the activity. Off sends false to the RepoViewModel through
                // ConditionalRunCoroutine, which ToggleLambda kind 9 also runs with its checked
                // value.
                if (isChecked) {
                    ActivityAction action = new ActivityAction(18, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackTask(activity, action, null, 9));
                } else {
                    RepoViewModel viewModel = (RepoViewModel) activity.viewModelLazy.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConditionalRunCoroutine(viewModel, false, null, 1));
                }
                return;
            }
            case 10: {
                HzMntrActivity activity = (HzMntrActivity) target;
                int defaultFlag = HzMntrActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                // Off uses the shared DispatchCoroutine with false. On goes through CallbackTask
                // in the activity's lifecycleScope.
                if (!isChecked) {
                    QsTilesModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, false, null, 5));
                } else {
                    ActivityAction action = new ActivityAction(21, activity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackTask(activity, action, null, 13));
                }
                return;
            }
            case 11: {
                SwitchBarPreference preference = (SwitchBarPreference) target;
                // Only a state that differs from preference.d0 is forwarded, so a repeated report
                // of the same value calls neither a nor I. Example: d0 true and isChecked true
                // returns at once; isChecked false calls both with false.
                if (isChecked != preference.d0) {
                    preference.a(isChecked);
                    preference.I(isChecked);
                }
                return;
            }
            case 12: {
                KeepModeActivity activity = (KeepModeActivity) target;
                int defaultFlag = KeepModeActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                // On hands the activity itself to DispatchCoroutine in its lifecycleScope. Off
                // hands the PowerSavingViewModel a ProfileSaveCoroutine with false.
                if (isChecked) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(activity, isChecked, null, 6));
                } else {
                    PowerSavingViewModel viewModel = (PowerSavingViewModel) activity.viewModelLazy.getValue();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSaveCoroutine(viewModel, false, null, 0));
                }
                return;
            }
            case 13: {
                // Passes the new state to the static a together with the target switch bar.
                SeslSwitchBar.a((SeslSwitchBar) target, isChecked);
                return;
            }
            case 14: {
                NetSpeedActivity activity = (NetSpeedActivity) target;
                if (isChecked) {
                    // The AppStateHolder is built once per activity from the application context
                    // and then kept in viewModelDelegate for later toggles.
                    if (activity.viewModelDelegate == null) {
                        Context applicationContext = activity.getApplicationContext();
                        // Throws if getApplicationContext returns null, before any AppStateHolder
                        // is built.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        activity.viewModelDelegate = new AppStateHolder(applicationContext);
                    }
                    AppStateHolder appStateHolder = activity.viewModelDelegate;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(appStateHolder);
                    // Switch-on reaches the view model only when areNotificationsAllowed() returns
                    // true; otherwise the switch is put back to off and notification settings
                    // open.
                    if (!appStateHolder.areNotificationsAllowed()) {
                        BrimeNoNormBinding binding = activity.binding;
                        // A null binding makes throwUninitializedPropertyAccessException throw, so
                        // the throw null after it is never reached.
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ToolbarLayout) binding.rsHzPsm).getSwitchBar().setChecked(false);
                        appStateHolder.openNotificationSettings();
                    } else {
                        NetSpeedViewModel viewModel = activity.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, true, null, 7));
                    }
                } else {
                    // Switching off always reaches the view model with false, with no notification
                    // check.
                    int defaultFlag = NetSpeedActivity.DEFAULT_FLAG;
                    NetSpeedViewModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatchCoroutine(viewModel, false, null, 7));
                }
                return;
            }
            default: {
                // Any kind not matched above lands here, so target must be a PerAppActivity or the
                // cast throws ClassCastException.
                PerAppActivity activity = (PerAppActivity) target;
                int unusedFlag = PerAppActivity.UNUSED_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(switchCompat, "<unused var>");
                if (!isChecked) {
                    PerAppViewModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerAppToggleTask(viewModel, false, null, 1));
                } else {
                    // On this screen the on path uses PerAppAction rather than ActivityAction, run
                    // through SuspendTask in the activity's lifecycleScope.
                    PerAppAction action = new PerAppAction(activity, 0);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(activity, action, null, 4));
                }
                return;
            }
        }
    }

    /**
     * Builds the kind-11 listener for a SwitchBarPreference. The switchBar argument is not stored;
     * only the preference becomes target.
     */
    public SwitchToggleListener(SwitchBarPreference preference, SeslSwitchBar switchBar) {
        this.kind = 11;
        this.target = preference;
    }
}
