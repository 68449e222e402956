package ambient.tasks;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;

import be.m_2;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.doze.TileSettingsObserver;

import kh.c0_2;
import kh.j1_2;
import kh.l0_2;
import kh.p1_2;
import kh.q1_2;
import kh.z_2;

import app.listeners.ListSubmitter;

import app.battery2.BatteryMonitor;
import app.battery2.SensorManagerHolder;

import app.prefs.AsoSettingsRepository;
import app.prefs.AutoSensorsOffPrefs;

import receivers.LocaleReceiver;

import util.ArrayUtils;

import app.work2.ActivityTransitionHelper;

/**
 * Coordinates auto sensors off. The keyguard listener, locale receiver and tile settings observer
 * are added together by startMonitoring and removed by stopMonitoring, guarded by registered.
 */
public final class SensorKeyController implements z_2 {
    public int retryCount;

    public final BatteryMonitor batteryStatusProvider;
    public final m_2 observerLazy;
    public final m_2 receiverLazy;
    public final LocaleReceiver sensorKeyReceiver;
    public AutoSensorsOffPrefs sensorState;
    public final AsoSettingsRepository sensorSource;
    public final SensorManagerHolder settingsStore;
    public p1_2 updateJob;
    public p1_2 dimJob;
    public p1_2 lockJob;
    public final Object keyguardLazy;
    public boolean registered;

    public SensorKeyController(Context context, AsoSettingsRepository asoSettingsRepository, BatteryMonitor batteryMonitor, SensorManagerHolder sensorManagerHolder, LocaleReceiver localeReceiver) {
        qe.j_2.f(batteryMonitor, "batteryStatusProvider");
        qe.j_2.f(localeReceiver, "sensorKeyChangedReceiver");
        this.context = context;
        this.sensorSource = asoSettingsRepository;
        this.batteryStatusProvider = batteryMonitor;
        this.settingsStore = sensorManagerHolder;
        this.sensorKeyReceiver = localeReceiver;
        this.scope = c0_2.d();
        ServiceProvider serviceProvider = new ServiceProvider(this, 0);
        this.keyguardLazy = ActivityTransitionHelper.lazy(be.g_2.NONE, serviceProvider);
        this.sensorState = new AutoSensorsOffPrefs(false, false, false, null);
        c0_2.v(this, null, null, new LaunchBlock(this, null, 0), 3);
        ServiceProvider serviceProvider2 = new ServiceProvider(this, 1);
        this.observerLazy = new m_2(serviceProvider2);
        ServiceProvider serviceProvider3 = new ServiceProvider(this, 2);
        this.receiverLazy = new m_2(serviceProvider3);
    }

    /**
     * A second call is a no-op because of registered. The receiver and the observer also keep
     * their own registered flags.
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
                // 999 is just below SYSTEM_HIGH_PRIORITY (1000), which app filters may not reach.
                intentFilter.setPriority(999);
                localeReceiver.context.registerReceiver(localeReceiver, intentFilter);
                localeReceiver.registered = true;
            }
            ((TileSettingsObserver) sensorKeyController.observerLazy.getValue()).tilesFlow = new ListSubmitter(15, sensorKeyController);
            TileSettingsObserver tileSettingsObserver = (TileSettingsObserver) sensorKeyController.observerLazy.getValue();
            if (!tileSettingsObserver.registered) {
                tileSettingsObserver.registered = true;
                ContentResolver contentResolver = tileSettingsObserver.context.getContentResolver();
                // Both URIs share one observer, with notifyForDescendants false, so only changes
                // to those exact URIs are reported.
                contentResolver.registerContentObserver(tileSettingsObserver.tilesUri, false, tileSettingsObserver);
                contentResolver.registerContentObserver(tileSettingsObserver.devSettingsUri, false, tileSettingsObserver);
            }
        }
    }

    /**
     * Undoes startMonitoring and also passes updateJob to e(null). One unregisterContentObserver
     * call removes the observer for both URIs.
     */
    public static final void stopMonitoring(SensorKeyController sensorKeyController) {
        if (sensorKeyController.registered) {
            sensorKeyController.registered = false;
            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                gmhService.unregister((KeyguardListener) sensorKeyController.receiverLazy.getValue());
            }
            j1_2 deferred = sensorKeyController.updateJob;
            if (deferred != null) {
                deferred.e(null);
            }
            LocaleReceiver localeReceiver = sensorKeyController.sensorKeyReceiver;
            if (localeReceiver.registered) {
                try {
                    localeReceiver.context.unregisterReceiver(localeReceiver);
                } catch (Throwable th) {
                    // failures while unregistering are ignored
                }
                // The flag is cleared whether or not unregisterReceiver threw.
                localeReceiver.registered = false;
            }
            TileSettingsObserver tileSettingsObserver = (TileSettingsObserver) sensorKeyController.observerLazy.getValue();
            if (tileSettingsObserver.registered) {
                tileSettingsObserver.registered = false;
                tileSettingsObserver.context.getContentResolver().unregisterContentObserver(tileSettingsObserver);
            }
        }
    }

    /**
     * retryCount resets on every call, even one that returns early. Unless z forces it, nothing
     * runs while the keyguard is locked. SensorOffJob is started with l0_2.a passed explicitly.
     */
    public final void requestRefresh(boolean z) {
        this.retryCount = 0;
        if (!z && ((KeyguardManager) ((be.f_2) this.keyguardLazy).getValue()).isKeyguardLocked()) {
            return;
        }
        c0_2.v(this, l0_2.a, null, new SensorOffJob(this, z, null), 2);
    }

    // Kotlin Coroutines tie-in
    public final Context context;
    public final q1_2 scope;

    /**
     * The context is rebuilt from scope plus l0_2.a on every call rather than stored.
     */
    @Override
    public final fe.i_2 o() {
        rh.e_2 dispatcher = l0_2.a;
        q1_2 main = this.scope;
        return ArrayUtils.plus(main, dispatcher);
    }
}
