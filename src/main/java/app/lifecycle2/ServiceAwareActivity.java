package app.lifecycle2;

import app.worker.z0_2;

import ambient.tasks.AodHzManager;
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
import app.worker.BackgroundTask;

import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

import j.m_2;

import kh.c0_2;
import kh.j1_2;
import kh.p1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

/**
 * Base activity that reacts to pause and resume. GmhService.instance decides whether the service
 * managers or only resumeJob are involved.
 */
public abstract class ServiceAwareActivity extends m_2 {
    public SettingsController settingsState;
    public RefreshRateController ratesSettings;
    public p1_2 resumeJob;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c0_2.v(z0_2.e(this), null, null, new KeepSmoothProvider(this, null, this, 7), 3);
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        Class activityClass = getClass();
        Reflection.factory.b(activityClass).c();
        GmhService gmhService = GmhService.instance;
        // With no service instance, only resumeJob is passed to e(null). No manager is touched.
        if (gmhService == null) {
            j1_2 job = this.resumeJob;
            if (job != null) {
                job.e(null);
                return;
            }
            return;
        }
        gmhService.getBatterySaverMonitor().onActivityPaused();
        RefreshRateManager refreshRateManager = gmhService.getRefreshRateManager();
        // Every manager below follows the same order. First call e(null) on the job stored in its
        // field, if there is one, then store the newly started job there. Reversing the order
        // would hit the new job and leave the old one unreferenced.
        j1_2 refreshRateJob = refreshRateManager.cancelJob;
        if (refreshRateJob != null) {
            refreshRateJob.e(null);
        }
        refreshRateManager.cancelJob = c0_2.v(refreshRateManager, null, null, new BackgroundTask(23, null, refreshRateManager), 3);
        HzOverlayController hzOverlayController = gmhService.hzMntrManager;
        // These service fields are late-set. An unset one throws midway through onPause, so
        // managers handled after it get no new job.
        if (hzOverlayController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hzMntrManager");
            throw null;
        }
        j1_2 hzMonitorJob = hzOverlayController.secondJob;
        if (hzMonitorJob != null) {
            hzMonitorJob.e(null);
        }
        hzOverlayController.secondJob = c0_2.v(hzOverlayController, null, null, new PauseTimerCoroutine(hzOverlayController, null, 3), 3);
        BatteryProtectManager batteryProtectManager = gmhService.getBatteryProtectManager();
        j1_2 batteryProtectJob = batteryProtectManager.timeoutJob;
        if (batteryProtectJob != null) {
            batteryProtectJob.e(null);
        }
        batteryProtectManager.timeoutJob = c0_2.v(batteryProtectManager, null, null, new BatteryStateCoroutine(batteryProtectManager, null, 1), 3);
        AodHzManager aodHzManager = gmhService.aodHzManager;
        if (aodHzManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aodHzManager");
            throw null;
        }
        j1_2 aodHzJob = aodHzManager.pollJob;
        if (aodHzJob != null) {
            aodHzJob.e(null);
        }
        aodHzManager.pollJob = c0_2.v(aodHzManager, null, null, new DelayedUpdateTask(aodHzManager, null, 1), 3);
        BatterySaverController batterySaverController = gmhService.autoPsmManager;
        if (batterySaverController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoPsmManager");
            throw null;
        }
        j1_2 autoPsmJob = batterySaverController.saverJob;
        if (autoPsmJob != null) {
            autoPsmJob.e(null);
        }
        batterySaverController.saverJob = c0_2.v(batterySaverController, null, null, new BackgroundTask(25, null, batterySaverController), 3);
        SensorStateController sensorStateController = gmhService.autoSyncManager;
        if (sensorStateController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoSyncManager");
            throw null;
        }
        j1_2 autoSyncJob = sensorStateController.pauseJob;
        if (autoSyncJob != null) {
            autoSyncJob.e(null);
        }
        sensorStateController.pauseJob = c0_2.v(sensorStateController, null, null, new SyncDisableJob(sensorStateController, null, 1), 3);
        // The sensor key controller runs only when DeviceFlags.isAndroid11Or12 is set. It comes
        // last, so this early return skips nothing else.
        if (!DeviceFlags.isAndroid11Or12) {
            return;
        }
        SensorKeyController sensorKeyController = gmhService.getSensorKeyController();
        j1_2 sensorKeyJob = sensorKeyController.dimJob;
        if (sensorKeyJob != null) {
            sensorKeyJob.e(null);
        }
        sensorKeyController.dimJob = c0_2.v(sensorKeyController, null, null, new BackgroundTask(26, null, sensorKeyController), 3);
    }

    @Override // android.app.Activity
    public final void onResume() {
        boolean areEqual;
        super.onResume();
        Class activityClass = getClass();
        ReflectionFactory factory = Reflection.factory;
        factory.b(activityClass).c();
        GmhService gmhService = GmhService.instance;
        // With the service present, resume only notifies it and passes resumeJob to e(null). No
        // new job is stored.
        if (gmhService != null) {
            gmhService.onActivityResumed();
            j1_2 job = this.resumeJob;
            if (job != null) {
                job.e(null);
                return;
            }
            return;
        }
        // With no service, a job starts only when this runtime class matches BrimeNoActivity by the
        // value c() returns. Other subclasses start nothing.
        areEqual = Intrinsics.areEqual(factory.b(getClass()).c(), factory.b(BrimeNoActivity.class).c());
        if (areEqual) {
            // resumeJob is kept so that a later pause or resume can pass it to e(null).
            this.resumeJob = c0_2.v(z0_2.e(this), null, null, new ServiceSyncJob(this, null, 1), 3);
        }
    }
}
