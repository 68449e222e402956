/*
 * Keeps the automatic power-saving preferences and switches the global low_power setting on and
 * off. applyBatterySaver registers a lazily built BatterySaverListener with GmhService while
 * state.vibrate or state.notify is set, and unregisters it once both are cleared. The active flag
 * prevents a second registration or unregistration. BatterySaverListener reads state and replaces
 * statusJob, and it calls setLowPowerMode. All coroutines launched on this object run under one
 * SupervisorJob with the IO dispatcher.
 */
package ambient.tasks;

import android.content.Context;
import android.provider.Settings;

import app.battery.MirafenManager;

import kotlin.Lazy;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.config2.HzStateStore;


import app.battery2.BatteryMonitor;
import app.battery2.DeviceFlags;

import app.prefs.AutoPsmPrefs;
import app.prefs.PowerSaveSettings;

import util.ArrayUtils;

import worker.DevProfilesRepo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class BatterySaverController implements CoroutineScope {
    /**
     * setLowPowerMode uses this for the permission check and to get the content resolver that
     * aod_mode is read from and written to.
     */
    public final Context context;
    public final BatteryMonitor batteryStatusProvider;
    public final PowerSaveSettings sensorHost;
    public final HzStateStore batterySaverManager;
    /**
     * Starts with all six flags false. applyBatterySaver reads vibrate and notify, and
     * BatterySaverListener reads sound and psm.
     */
    public AutoPsmPrefs state;
    /**
     * BatterySaverListener cancels this job and replaces it on every start, and cancels it on
     * stop.
     */
    public Job statusJob;
    public Job screenJob;
    public Job saverJob;

    public BatterySaverController(Context context, PowerSaveSettings powerSaveSettings, BatteryMonitor batteryStatusProvider, HzStateStore batterySaverManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryStatusProvider, "batteryStatusProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batterySaverManager, "batterySaverManager");
        this.context = context;
        this.sensorHost = powerSaveSettings;
        this.batteryStatusProvider = batteryStatusProvider;
        this.batterySaverManager = batterySaverManager;
        // Because this is a supervisor job, a failing child coroutine does not cancel its siblings
        // or the scope.
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // Must be assigned before the launch at the end of the constructor, because launching on
        // this reads getCoroutineContext, which returns this field.
        this.stateFlow = ArrayUtils.plus(this.scope, Dispatchers.getIO());
        // With every flag false and active false, a call to applyBatterySaver in this state
        // changes nothing.
        this.state = new AutoPsmPrefs(false, false, false, false, false, false);
        DevProfilesRepo factory = new DevProfilesRepo(22, this);
        // The Lazy caches its first value, so register and unregister both receive the same
        // listener instance.
        this.receiverLazy = kotlin.LazyKt.lazy(factory);
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AodModeTask(this, null, 2));
    }

    /**
     * Example: vibrate true and active false sets active and registers the listener. A second call
     * returns at once. Later, with vibrate and notify both false, active is cleared and the same
     * listener is unregistered. active changes before the GmhService.instance null check, so it
     * flips even when no service exists.
     */
    public static final void applyBatterySaver(BatterySaverController batterySaverController) {
        Lazy lazyValue = batterySaverController.receiverLazy;
        if (batterySaverController.state.vibrate || batterySaverController.state.notify) {
            if (!batterySaverController.active) {
                batterySaverController.active = true;
                GmhService gmhService = GmhService.instance;
                if (gmhService != null) {
                    gmhService.register((BatterySaverListener) lazyValue.getValue());
                    return;
                }
                return;
            }
            return;
        }
        if (batterySaverController.active) {
            batterySaverController.active = false;
            GmhService gmhService2 = GmhService.instance;
            if (gmhService2 != null) {
                gmhService2.unregister((BatterySaverListener) lazyValue.getValue());
            }
        }
    }

    /**
     * Does nothing when the current low-power state already equals enable. In that case
     * aodOverride is also left unchanged.
     */
    public final void setLowPowerMode(boolean enable, boolean autoPsmFlag) {
    HzStateStore batterySaverManager = this.batterySaverManager;
    if (batterySaverManager.isLowPowerOn() == enable) {
        return;
    }
    // A result of 0 is PERMISSION_GRANTED. Without WRITE_SECURE_SETTINGS the method returns
    // silently and writes no setting.
    if (context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
        return;
    }
    MirafenManager.aodOverride.set(autoPsmFlag);
    // Read before low_power is written. A null value or anything other than "1" counts as off.
    boolean wasAodOn = kotlin.jvm.internal.Intrinsics.areEqual(Settings.System.getString(context.getContentResolver(), "aod_mode"), "1");
    String newMode = enable ? "1" : "0";
    Settings.Global.putString(batterySaverManager.resolver, "low_power", newMode);
    if (!wasAodOn) return;
    // Only for platform versions 150000 through 150100
    int platformVersion = DeviceFlags.platformVersion;
    // Example: 150050 passes, while 149999 and 150101 return here after low_power has already been
    // written.
    if (platformVersion < 150000 || platformVersion >= 150101) return;
    Settings.System.putString(context.getContentResolver(), "aod_mode", "0");
    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AodModeTask(this, null, 1));
}



    // Coroutine context fields required for CoroutineScope
    public final kotlin.coroutines.CoroutineContext stateFlow;
    /**
     * Written only by applyBatterySaver, where it records whether the listener is taken as
     * registered.
     */
    public boolean active;
    public final CompletableJob scope;
    public final Lazy receiverLazy;
    
    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.stateFlow;
    }
}
