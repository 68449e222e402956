/*
 * Holds nine boolean-driven update actions in one coroutine body class, chosen by caseIndex, that
 * apply a new on/off value to the object kept in target. A caller runs one through invoke, which
 * calls create to build a fresh instance holding the argument and then runs invokeSuspend on it.
 * invokeSuspend has no suspension points, so each action finishes at once and returns Unit. The
 * actions either rewrite a MutableStateFlow with a compare-and-set retry loop, or switch
 * receivers, jobs, views and preference visibility on or off.
 */
package actions;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.preference.Preference;
import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import app.battery.BatteryProtectManager;
import app.battery.BatteryStateCoroutine;
import app.battery.MirafenManager;
import app.battery2.DeviceFlags;
import app.lifecycle2.ServiceAwareActivity;
import app.lifecycle2.ServiceSyncJob;
import app.perapp.PerAppViewModel;
import app.prefs.HzControlPrefs;
import app.ui.fragment.BetaChannelFragment;
import app.uistate.AppSettingsUiState;
import androidx.lifecycle.LifecycleOwnerKt;

import bindings.AutoSyncBinding;

import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;
import com.brabetra.gmh.ui.prefs.AppPreferenceActivity;
import com.brabetra.gmh.ui.qstiles.QSTileProtect;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import preference.PreferenceGroupHost;

import android.service.quicksettings.TileService;

import app.viewmodel.ComponentUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Several suspend lambdas merged into one class; {@code caseIndex} selects which body runs. */
public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Selects the action for invoke, create and invokeSuspend: 0 to 7 each have a branch, and any
     * other value falls to the default branch, which create always rebuilds with 8.
     */
    public final int caseIndex;
    /**
     * Receiver of the action, cast to a different type per case; a value of the wrong type fails
     * with ClassCastException when create or invokeSuspend casts it.
     */
    public final Object target;
    /**
     * Boolean argument the action applies; create sets it from the parameter, except case 4, which
     * gets it from its own constructor.
     */
    public boolean flag;

    /**
     * Builds an instance with an arity of two, matching invoke's two parameters; flag stays false
     * until create or the case-4 constructor sets it.
     */
    public StateUpdateLambda(int caseIndex, Continuation completion, Object target) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case casts p1 and p2 first, so arguments of the wrong type fail before any work
        // starts.
        switch (caseIndex) {
            case 0: {
                Boolean flag = (Boolean) p1;
                // Unboxing a null Boolean here throws NullPointerException, so a null argument
                // stops before create runs.
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                // Case 4 takes a CoroutineScope rather than a Boolean, and create ignores it in
                // favour of the flag already stored.
                CoroutineScope scope = (CoroutineScope) p1;
                return ((StateUpdateLambda) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Boolean flag = (Boolean) p1;
                flag.booleanValue();
                return ((StateUpdateLambda) create(flag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object param, Continuation completion) {
        // Each call yields a new instance, so the original can be invoked again with other
        // arguments without its own state changing.
        switch (caseIndex) {
            case 0: {
                StateUpdateLambda result = new StateUpdateLambda(0, completion, (UpdateViewModel) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 1: {
                StateUpdateLambda result = new StateUpdateLambda(1, completion, (MirafenManager) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 2: {
                StateUpdateLambda result = new StateUpdateLambda(2, completion, (BatteryProtectManager) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 3: {
                StateUpdateLambda result = new StateUpdateLambda(3, completion, (Context) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 4: {
                // Carries over this.flag because param is the CoroutineScope from invoke, not the
                // boolean to apply.
                return new StateUpdateLambda((PerAppViewModel) target, this.flag, completion);
            }
            case 5: {
                StateUpdateLambda result = new StateUpdateLambda(5, completion, (ServiceAwareActivity) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 6: {
                StateUpdateLambda result = new StateUpdateLambda(6, completion, (AppPreferenceActivity) target);
                result.flag = (Boolean) param;
                return result;
            }
            case 7: {
                StateUpdateLambda result = new StateUpdateLambda(7, completion, (Preference) target);
                result.flag = (Boolean) param;
                return result;
            }
            default: {
                // The default branch always rebuilds with index 8, whatever index led here.
                StateUpdateLambda result = new StateUpdateLambda(8, completion, (BetaChannelFragment) target);
                result.flag = (Boolean) param;
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isVisible;
        // Rethrows if the resumed result holds a failure, so no branch runs on a failed
        // resumption.
        ResultKt.throwOnFailure(result);
        switch (caseIndex) {
            case 0: {
                UpdateViewModel vm = (UpdateViewModel) target;
                boolean enabled = this.flag;
                MutableStateFlow stateFlow = vm.uiState;
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    // The copy is built from the value read here, so a lost race must re-read and
                    // rebuild it rather than reuse newVal.
                    Object oldVal = stateFlow.getValue();
                    AboutUiState state = (AboutUiState) oldVal;
                    AboutUiState newVal = AboutUiState.copy(state, null, null, null, false, enabled, null, 191);
                    if (stateFlow.compareAndSet(oldVal, newVal)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MirafenManager pm = (MirafenManager) target;
                boolean enabled = this.flag;
                // Acts only on a real change; the new value is stored even when no profile is set,
                // and then no rate is applied.
                if (pm.lastPowerSave != enabled) {
                    pm.lastPowerSave = enabled;
                    HzControlPrefs prefs = pm.currentProfile;
                    if (prefs != null) {
                        pm.applyRefreshRate(prefs);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BatteryProtectManager bpm = (BatteryProtectManager) target;
                boolean enabled = this.flag;
                if (enabled) {
                    bpm.setReceiverEnabled(true);
                    Job job = bpm.monitorJob;
                    // Starts a monitor only when none exists or the last one has ended, so
                    // repeated true values do not run two monitors at once.
                    if (job == null || !job.isActive()) {
                        bpm.monitorJob = BuildersKt.launch(bpm, null, null, new BatteryStateCoroutine(bpm, null, 0), 3);
                    }
                    Context ctx = bpm.appContext;
                    // Asks the system to bind the protect tile so it can refresh its shown state
                    // after protection turns on.
                    TileService.requestListeningState(ctx.getApplicationContext(), new ComponentName(ctx.getApplicationContext(), QSTileProtect.class));
                } else {
                    bpm.disableProtect();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = this.flag;
                Context ctx = (Context) target;
                // Turns the receiver component on or off to match the flag; the same value can be
                // applied again without error.
                ComponentUtils.setEnabled(ctx, RescheduleReceiver.class, enabled);
                return Unit.INSTANCE;
            }
            case 4: {
                PerAppViewModel vm = (PerAppViewModel) target;
                boolean enabled = this.flag;
                MutableStateFlow stateFlow = vm.backupInput;
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    Object oldVal = stateFlow.getValue();
                    AppSettingsUiState state = (AppSettingsUiState) oldVal;
                    AppSettingsUiState newVal;
                    // Enabled branch: if priority is 1 and overrideRate is null, the copy gets
                    // DeviceFlags.maxRefreshRate (for example 120.0 if that is the device value);
                    // any other state gets null for that argument.
                    if (enabled) {
                        Intrinsics.checkNotNull(state);
                        Float rate = state.overrideRate;
                        if (state.priority == 1) {
                            if (rate == null) {
                                boolean samsung = DeviceFlags.isSamsungDevice;
                            }
                            newVal = (rate != null)
                                    ? AppSettingsUiState.copy(state, true, null, 0.0f, 0, 16319)
                                    : AppSettingsUiState.copy(state, true, Float.valueOf(DeviceFlags.maxRefreshRate), 0.0f, 0, 16191);
                        } else {
                            newVal = AppSettingsUiState.copy(state, true, null, 0.0f, 0, 16319);
                        }
                    } else {
                        // Disabled branch: the copy keeps a concrete rate and interval, falling
                        // back to DeviceFlags.maxRefreshRate when refreshRate is null and to
                        // state.interval when maxRate is null.
                        Intrinsics.checkNotNull(state);
                        Float refreshRate = state.refreshRate;
                        // Example: refreshRate null and maxRefreshRate 90.0 give rr = 90.0;
                        // refreshRate 60.0 gives rr = 60.0.
                        float rr = refreshRate != null ? refreshRate.floatValue() : DeviceFlags.maxRefreshRate;
                        Float rateFlt = Float.valueOf(rr);
                        Float interVal = state.maxRate;
                        float ivl = interVal != null ? interVal.floatValue() : state.interval;
                        int disabledMsg = 15935;
                        if (refreshRate == null) {
                            boolean samsung = DeviceFlags.isSamsungDevice;
                        }
                        newVal = AppSettingsUiState.copy(state, false, rateFlt, ivl, 0, disabledMsg);
                    }
                    if (stateFlow.compareAndSet(oldVal, newVal)) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = this.flag;
                // A false value does nothing here: no sync, no job cancelled and no job started.
                if (enabled) {
                    ServiceAwareActivity activity = (ServiceAwareActivity) target;
                    GmhService service = GmhService.instance;
                    if (service != null) {
                        // With the service running, it syncs directly and cancels any pending
                        // resumeJob, since that job is no longer needed.
                        service.sync();
                        Job job = activity.resumeJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                    } else {
                        Class<? extends Object> kClass1 = activity.getClass();
                        ReflectionFactory factory = Reflection.factory;
                        KClass kClass2 = factory.getOrCreateKotlinClass(kClass1);
                        // Matches by exact qualified name, so only BrimeNoActivity itself starts
                        // the job and subclasses do not.
                        if (Intrinsics.areEqual(kClass2.getQualifiedName(), factory.getOrCreateKotlinClass(BrimeNoActivity.class).getQualifiedName())) {
                            // The job runs in the activity's lifecycle scope, so it stops with
                            // that lifecycle; the handle is stored so a later sync can cancel it.
                            activity.resumeJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ServiceSyncJob(activity, null, 1), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = this.flag;
                AppPreferenceActivity activity = (AppPreferenceActivity) target;
                AutoSyncBinding binding = activity.viewBinding;
                if (binding != null) {
                    SeslProgressBar progressBar = (SeslProgressBar) binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; the checks below change
                    // visibility only when it differs from the flag.
                    isVisible = progressBar.getVisibility() == 0;
                    if (enabled && !isVisible) {
                        progressBar.setVisibility(0);
                    } else if (!enabled && isVisible) {
                        progressBar.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
                // A null viewBinding means the activity's binding has not been set up yet; this
                // call always throws, so the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 7: {
                boolean enabled = this.flag;
                Preference pref = (Preference) target;
                // Only a real change in visibility updates the field and notifies the host, so
                // repeated equal values cost nothing.
                if (pref.mVisible != enabled) {
                    pref.mVisible = enabled;
                    PreferenceGroupHost group = pref.mListener;
                    if (group != null) {
                        Handler handler = group.handler;
                        Runnable task = group.runnable;
                        // Removing the pending runnable before posting it again leaves at most one
                        // queued, so quick changes in a row lead to a single run on the handler.
                        handler.removeCallbacks(task);
                        handler.post(task);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = this.flag;
                BetaChannelFragment fragment = (BetaChannelFragment) target;
                KProperty[] props = BetaChannelFragment.delegatedProperties;
                // Enables or disables the switch to match the flag; getBinding must return a live
                // binding, so this runs only while the fragment's view exists.
                fragment.getBinding().switchView.setEnabled(enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Case-4 constructor: flag is set here because create receives a scope, not the boolean, for
     * this case.
     */
    public StateUpdateLambda(PerAppViewModel vm, boolean enabled, Continuation completion) {
        super(2, completion);
        this.caseIndex = 4;
        this.target = vm;
        this.flag = enabled;
    }
}
