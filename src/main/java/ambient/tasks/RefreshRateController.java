/*
 * Holds the AOD refresh-rate preferences and a lazily built RefreshRateListener that is registered
 * with GmhService. stopMonitoring unregisters that listener once while active is set.
 * RefreshRateListener reads state and the battery monitor, replaces batteryJob, and applies modes
 * through refreshRatesSettings. The constructor starts a ServiceStartTask in this object's scope,
 * a SupervisorJob combined with the IO dispatcher.
 */
package ambient.tasks;

import kotlin.Lazy;

import kotlin.collections.EmptyList;

import com.brabetra.gmh.application.service.gmhservice.GmhService;


import app.battery2.BatteryMonitor;
import app.battery2.RefreshRatesSettings;

import app.prefs.AodHzPrefs;
import app.prefs.ProfileSettingsManager;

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

public final class RefreshRateController implements CoroutineScope {
    public final BatteryMonitor batteryStatusProvider;
    /**
     * RefreshRateListener launches this in GmhApp.appScope, not in this scope, so cancelling this
     * object's supervisor job does not stop it.
     */
    public Job batteryJob;
    public final RefreshRatesSettings refreshRatesSettings;
    public final Lazy receiverLazy;
    public Job pollJob;
    public Job ratesJob;
    public final ProfileSettingsManager sensorHost;
    /**
     * Starts disabled with an empty list and zero values, so RefreshRateListener.start does
     * nothing until the state is replaced.
     */
    public AodHzPrefs state;
    /**
     * stopMonitoring clears this flag. The listener is unregistered only while it is true.
     */
    public boolean active;

    public RefreshRateController(ProfileSettingsManager profileSettingsManager, BatteryMonitor batteryMonitor, RefreshRatesSettings refreshRatesSettings) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryMonitor, "batteryStatusProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshRatesSettings, "refreshRatesSettings");
        this.sensorHost = profileSettingsManager;
        this.batteryStatusProvider = batteryMonitor;
        this.refreshRatesSettings = refreshRatesSettings;
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // Built once from the supervisor job and the IO dispatcher, and returned by
        // getCoroutineContext. It is assigned before the launch below reads it.
        this.stateFlow = ArrayUtils.plus(this.scope, Dispatchers.getIO());
        this.state = new AodHzPrefs(false, EmptyList.INSTANCE, false, 0.0F, 0, false);
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceStartTask(this, null, 0));
        DevProfilesRepo factory = new DevProfilesRepo(21, this);
        this.receiverLazy = kotlin.LazyKt.lazy(factory);
    }

    /**
     * A second call does nothing. The Lazy returns the same listener instance that was registered,
     * so unregister matches it. No service instance still clears active.
     */
    public final void stopMonitoring() {
        if (this.active) {
            this.active = false;
            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                gmhService.unregister((RefreshRateListener) this.receiverLazy.getValue());
            }
        }
    }

    // Kotlin Coroutines tie-in
    public final kotlin.coroutines.CoroutineContext stateFlow;
    public final CompletableJob scope;

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.stateFlow;
    }

}
