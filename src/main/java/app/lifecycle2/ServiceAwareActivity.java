/*
 * Base activity that hands its pause and resume events to a running `GmhService`, reached through
 * its static `instance`. `onCreate` starts a `KeepSmoothProvider` coroutine tied to the activity's
 * lifecycle. When the service exists, `onPause` tells its battery saver monitor, then cancels and
 * restarts a pending job on each of several managers, keeping the new `Job` in that manager's
 * field. When the service is absent, `onPause` only cancels `resumeJob`. `onResume` forwards to
 * the service when it exists; otherwise it may start `resumeJob`. That job is the only state these
 * callbacks share in this class.
 */
package app.lifecycle2;

import androidx.lifecycle.LifecycleOwnerKt;


import ambient.tasks.BatterySaverController;
import ambient.tasks.DelayedUpdateTask;
import ambient.tasks.SensorKeyController;
import ambient.tasks.SensorStateController;
import ambient.tasks.SyncDisableJob;

import android.os.Bundle;

import app.battery.BatteryProtectManager;
import app.battery.BatteryStateCoroutine;
import app.battery.HzOverlayController;
import app.battery.PauseTimerCoroutine;
import app.battery.RefreshRateManager;
import app.battery2.DeviceFlags;
import app.battery2.KeepSmoothProvider;
import app.battery2.RefreshRateController;
import app.prefs.SettingsController;
import app.worker.live.BackgroundTask;

import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import androidx.appcompat.app.AppCompatActivity;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public abstract class ServiceAwareActivity extends AppCompatActivity {
    public SettingsController settingsState;
    /**
     * Read by `RefreshRatesAction` variant 1. It must be set before that action runs, or the
     * lateinit check throws.
     */
    public RefreshRateController ratesSettings;
    /**
     * Set only by `onResume` when no service exists and the class name matches. It is never
     * cleared, so later cancels may hit a finished job, which has no effect.
     */
    public Job resumeJob;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched in `lifecycleScope`, so the job ends when the activity is destroyed. The `Job`
        // is not kept.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KeepSmoothProvider(this, null, this, 7));
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        Class activityClass = getClass();
        Reflection.getOrCreateKotlinClass(activityClass).getSimpleName();
        // Read once. Every branch below depends on this one snapshot.
        GmhService gmhService = GmhService.instance;
        if (gmhService == null) {
            // With no service, nothing is rescheduled; only a job started by an earlier resume is
            // stopped.
            Job job = this.resumeJob;
            if (job != null) {
                job.cancel(null);
                return;
            }
            return;
        }
        gmhService.getBatterySaverMonitor().onActivityPaused();
        RefreshRateManager refreshRateManager = gmhService.getRefreshRateManager();
        // Each manager keeps at most one pending job. Cancelling first means repeated pauses
        // replace the job instead of stacking copies.
        Job refreshRateJob = refreshRateManager.cancelJob;
        if (refreshRateJob != null) {
            refreshRateJob.cancel(null);
        }
        // The manager itself is the `CoroutineScope`, so this job lives in the manager's scope
        // rather than the activity's and outlasts the activity.
        refreshRateManager.cancelJob = BuildersKt.launch(refreshRateManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(23, null, refreshRateManager));
        HzOverlayController hzOverlayController = gmhService.hzMntrManager;
        // A missing manager throws here and aborts the rest of `onPause`. Every manager after it
        // in this sequence then keeps its old job.
        if (hzOverlayController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hzMntrManager");
            throw null;
        }
        Job hzMonitorJob = hzOverlayController.secondJob;
        if (hzMonitorJob != null) {
            hzMonitorJob.cancel(null);
        }
        hzOverlayController.secondJob = BuildersKt.launch(hzOverlayController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseTimerCoroutine(hzOverlayController, null, 3));
        BatteryProtectManager batteryProtectManager = gmhService.getBatteryProtectManager();
        Job batteryProtectJob = batteryProtectManager.timeoutJob;
        if (batteryProtectJob != null) {
            batteryProtectJob.cancel(null);
        }
        batteryProtectManager.timeoutJob = BuildersKt.launch(batteryProtectManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryStateCoroutine(batteryProtectManager, null, 1));
        // Fully qualified because this `RefreshRateController` type differs from the imported
        // `app.battery2` one.
        ambient.tasks.RefreshRateController aodHzManager = gmhService.aodHzManager;
        if (aodHzManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aodHzManager");
            throw null;
        }
        Job aodHzJob = aodHzManager.pollJob;
        if (aodHzJob != null) {
            aodHzJob.cancel(null);
        }
        aodHzManager.pollJob = BuildersKt.launch(aodHzManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedUpdateTask(aodHzManager, null, 1));
        BatterySaverController batterySaverController = gmhService.autoPsmManager;
        if (batterySaverController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoPsmManager");
            throw null;
        }
        Job autoPsmJob = batterySaverController.saverJob;
        if (autoPsmJob != null) {
            autoPsmJob.cancel(null);
        }
        batterySaverController.saverJob = BuildersKt.launch(batterySaverController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(25, null, batterySaverController));
        SensorStateController sensorStateController = gmhService.autoSyncManager;
        if (sensorStateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoSyncManager");
            throw null;
        }
        Job autoSyncJob = sensorStateController.pauseJob;
        if (autoSyncJob != null) {
            autoSyncJob.cancel(null);
        }
        sensorStateController.pauseJob = BuildersKt.launch(sensorStateController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncDisableJob(sensorStateController, null, 1));
        // The sensor key job below is rescheduled only when `DeviceFlags.isAndroid11Or12` is true.
        if (!DeviceFlags.isAndroid11Or12) {
            return;
        }
        SensorKeyController sensorKeyController = gmhService.getSensorKeyController();
        Job sensorKeyJob = sensorKeyController.dimJob;
        if (sensorKeyJob != null) {
            sensorKeyJob.cancel(null);
        }
        sensorKeyController.dimJob = BuildersKt.launch(sensorKeyController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(26, null, sensorKeyController));
    }

    @Override // android.app.Activity
    public final void onResume() {
        boolean areEqual;
        super.onResume();
        Class activityClass = getClass();
        Reflection.getOrCreateKotlinClass(activityClass).getSimpleName();
        GmhService gmhService = GmhService.instance;
        if (gmhService != null) {
            // With a service present, resume does no per-manager rescheduling here; it forwards
            // one call and stops any earlier `resumeJob`.
            gmhService.onActivityResumed();
            Job job = this.resumeJob;
            if (job != null) {
                job.cancel(null);
                return;
            }
            return;
        }
        // With no service, a job starts only when this runtime class matches BrimeNoActivity by the
        // value c() returns. Other subclasses start nothing.
        areEqual = Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(getClass()).getSimpleName(), Reflection.getOrCreateKotlinClass(BrimeNoActivity.class).getSimpleName());
        if (areEqual) {
            // This call passes 1 to `ServiceSyncJob`, while `RefreshRatesAction` variant 0 passes
            // 0. The job is tied to this activity's `lifecycleScope`.
            this.resumeJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceSyncJob(this, null, 1));
        }
    }
}
