/*
 * Drives the automatic sensors-off feature. startMonitoring registers a KeyguardListener with
 * GmhService, a LOCALE_CHANGED receiver and a TileSettingsObserver on two URIs. stopMonitoring
 * undoes all three and cancels updateJob. The registered flag makes repeated start or stop calls
 * do nothing. requestRefresh launches a SensorOffJob, and the listener callbacks go through it and
 * through updateJob. The observer, the listener and the KeyguardManager are each created lazily by
 * a ServiceProvider.
 */
package ambient.tasks;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;

import kotlin.Lazy;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.doze.TileSettingsObserver;


import app.listeners.ListSubmitter;

import app.battery2.BatteryMonitor;
import app.battery2.SensorManagerHolder;

import app.prefs.AsoSettingsRepository;
import app.prefs.AutoSensorsOffPrefs;

import receivers.LocaleReceiver;

import util.ArrayUtils;

import app.work2.ActivityTransitionHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class SensorKeyController implements CoroutineScope {
    /**
     * Set to zero by requestRefresh on every call.
     */
    public int retryCount;

    public final BatteryMonitor batteryStatusProvider;
    public final Lazy observerLazy;
    public final Lazy receiverLazy;
    public final LocaleReceiver sensorKeyReceiver;
    /**
     * Starts with every flag false, so KeyguardListener does nothing until the state is replaced.
     */
    public AutoSensorsOffPrefs sensorState;
    public final AsoSettingsRepository sensorSource;
    public final SensorManagerHolder settingsStore;
    public Job updateJob;
    public Job dimJob;
    public Job lockJob;
    /**
     * Uses LazyThreadSafetyMode.NONE, so there is no locking. The first access must not race
     * across threads.
     */
    public final Lazy<android.app.KeyguardManager> keyguardLazy;
    public boolean registered;
    /**
     * The field initializer runs before the constructor body, so SensorPrivacy receives this while
     * every other field is still null or false.
     */
    public final SensorPrivacy sensorPrivacy = new SensorPrivacy(this);

    public SensorKeyController(Context context, AsoSettingsRepository asoSettingsRepository, BatteryMonitor batteryMonitor, SensorManagerHolder sensorManagerHolder, LocaleReceiver localeReceiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(batteryMonitor, "batteryStatusProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localeReceiver, "sensorKeyChangedReceiver");
        this.context = context;
        this.sensorSource = asoSettingsRepository;
        this.batteryStatusProvider = batteryMonitor;
        this.settingsStore = sensorManagerHolder;
        this.sensorKeyReceiver = localeReceiver;
        this.scope = SupervisorKt.SupervisorJob(null);
        ServiceProvider serviceProvider = new ServiceProvider(this, 0);
        // The KeyguardManager is built with ServiceProvider variant 0. requestRefresh is the
        // method that reads it.
        this.keyguardLazy = ActivityTransitionHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, serviceProvider);
        this.sensorState = new AutoSensorsOffPrefs(false, false, false, null);
        // Launched in this object's scope. scope is assigned just above because
        // getCoroutineContext reads it.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(this, 1));
        ServiceProvider serviceProvider2 = new ServiceProvider(this, 1);
        this.observerLazy = kotlin.LazyKt.lazy(serviceProvider2);
        ServiceProvider serviceProvider3 = new ServiceProvider(this, 2);
        this.receiverLazy = kotlin.LazyKt.lazy(serviceProvider3);
    }

    /**
     * Order matters: tilesFlow is set before the content observer is registered, so the first
     * change notification finds a submitter. A new ListSubmitter replaces the old one on each
     * first start.
     */
    public static final void startMonitoring(SensorKeyController sensorKeyController) {
        if (!sensorKeyController.registered) {
            sensorKeyController.registered = true;
            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                gmhService.register((KeyguardListener) sensorKeyController.receiverLazy.getValue());
            }
            LocaleReceiver localeReceiver = sensorKeyController.sensorKeyReceiver;
            if (!localeReceiver.registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
                // Priority 999 places this receiver early among ordered-broadcast receivers for
                // the locale action.
                intentFilter.setPriority(999);
                localeReceiver.context.registerReceiver(localeReceiver, intentFilter);
                localeReceiver.registered = true;
            }
            ((TileSettingsObserver) sensorKeyController.observerLazy.getValue()).tilesFlow = new ListSubmitter(15, sensorKeyController);
            TileSettingsObserver tileSettingsObserver = (TileSettingsObserver) sensorKeyController.observerLazy.getValue();
            if (!tileSettingsObserver.registered) {
                tileSettingsObserver.registered = true;
                ContentResolver contentResolver = tileSettingsObserver.context.getContentResolver();
                // notifyForDescendants is false, so only changes to these exact URIs are reported.
                contentResolver.registerContentObserver(tileSettingsObserver.tilesUri, false, tileSettingsObserver);
                contentResolver.registerContentObserver(tileSettingsObserver.devSettingsUri, false, tileSettingsObserver);
            }
        }
    }

    /**
     * Does nothing unless startMonitoring has run since the last stop.
     */
    public static final void stopMonitoring(SensorKeyController sensorKeyController) {
        if (sensorKeyController.registered) {
            sensorKeyController.registered = false;
            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                gmhService.unregister((KeyguardListener) sensorKeyController.receiverLazy.getValue());
            }
            // Cancelling updateJob keeps a queued update from running after monitoring has
            // stopped.
            Job deferred = sensorKeyController.updateJob;
            if (deferred != null) {
                deferred.cancel(null);
            }
            LocaleReceiver localeReceiver = sensorKeyController.sensorKeyReceiver;
            if (localeReceiver.registered) {
                // unregisterReceiver throws if the receiver is not registered. Any throwable is
                // caught and registered is cleared anyway.
                try {
                    localeReceiver.context.unregisterReceiver(localeReceiver);
                } catch (Throwable th) {
                    // failures while unregistering are ignored
                }
                localeReceiver.registered = false;
            }
            TileSettingsObserver tileSettingsObserver = (TileSettingsObserver) sensorKeyController.observerLazy.getValue();
            if (tileSettingsObserver.registered) {
                tileSettingsObserver.registered = false;
                // One unregisterContentObserver call removes the observer from both URIs it was
                // registered on.
                tileSettingsObserver.context.getContentResolver().unregisterContentObserver(tileSettingsObserver);
            }
        }
    }

    /**
     * retryCount resets on every call, even one that returns early. Unless z forces it, nothing
     * runs while the keyguard is locked. SensorOffJob is started with Dispatchers.getDefault() passed explicitly.
     */
    public final void requestRefresh(boolean z) {
        this.retryCount = 0;
        if (!z && ((KeyguardManager) ((kotlin.Lazy) this.keyguardLazy).getValue()).isKeyguardLocked()) {
            return;
        }
        // SensorOffJob receives z, so a forced request reaches the job as well.
        BuildersKt.launch(this, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new SensorOffJob(this, z, null));
    }

    // Kotlin Coroutines tie-in
    public final Context context;
    /**
     * A SupervisorJob: a failure in one launched coroutine does not cancel the others.
     */
    public final CompletableJob scope;

    /**
     * The context is rebuilt from scope plus Dispatchers.getDefault() on every call rather than stored.
     */
    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CompletableJob main = this.scope;
        return ArrayUtils.plus(main, dispatcher);
    }
}
