/*
 * Holds the auto-sync preferences and a lazily built SensorListener. stop unregisters that
 * listener from GmhService once while running is set. SensorListener reads state and enabled and
 * replaces checkJob and stopJob. The constructor launches a SyncServiceLauncher in this object's
 * scope, and the coroutine context is rebuilt from the supervisor job and the IO dispatcher on
 * every call.
 */
package ambient.tasks;

import kotlin.Lazy;

import com.brabetra.gmh.application.service.gmhservice.GmhService;


import app.battery2.BatteryMonitor;

import app.prefs.AutoSyncPrefs;
import app.prefs.ProfileController;

import util.ArrayUtils;

import worker.DevProfilesRepo;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class SensorStateController implements CoroutineScope {
    public final BatteryMonitor batteryStatusProvider;
    /**
     * Replaced by SensorListener.release, and cancelled by both release and start.
     */
    public Job checkJob;
    public final ProfileController context;
    /**
     * Starts true. SensorListener.start launches its disable job only while this is true.
     */
    public boolean enabled;
    public Job pauseJob;
    public Job resumeJob;
    /**
     * stop clears this flag. The listener is unregistered only while it is true.
     */
    public boolean running;
    /**
     * Replaced by SensorListener.start and cancelled by each of its three callbacks.
     */
    public Job stopJob;
    public AutoSyncPrefs state;
    public final Lazy receiverLazy;

    public SensorStateController(ProfileController profileController, BatteryMonitor batteryMonitor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryMonitor, "batteryStatusProvider");
        this.context = profileController;
        this.batteryStatusProvider = batteryMonitor;
        this.enabled = true;
        this.scope = SupervisorKt.SupervisorJob(null);
        // Starts with every flag false, so SensorListener.release launches no check job until the
        // state is replaced.
        this.state = new AutoSyncPrefs(false, false, false, false);
        DevProfilesRepo factory = new DevProfilesRepo(23, this);
        this.receiverLazy = kotlin.LazyKt.lazy(factory);
        // Runs after scope is assigned, which getCoroutineContext needs. Coroutines started here
        // run on the IO dispatcher.
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncServiceLauncher(this, 2));
    }

    /**
     * A second call does nothing. The cached Lazy value is the same instance that was registered.
     * A null service still clears running.
     */
    public final void stop() {
        if (this.running) {
            this.running = false;

            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                    gmhService.unregister((SensorListener) this.receiverLazy.getValue());
                }
        }
    }

    // Kotlin Coroutines tie-in
    public final CompletableJob scope;

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CompletableJob main = this.scope;
        // A new context is built from the supervisor job and the IO dispatcher on each call. The
        // dispatcher fetched just above is not part of it.
        return ArrayUtils.plus(main, Dispatchers.getIO());
    }
}
