/*
 * Base class for the accessibility service that supplies a dependency component and fills the
 * service's fields from it. generatedComponent creates one ServiceComponentManager on first use
 * and returns its component. onCreate calls it, casts this to GmhService and the component to
 * CoreComponent, and then reads each collaborator from a provider on CoreComponent or on its
 * appComponent. Injection finishes before super.onCreate is called.
 */
package app.service.control;

import android.accessibilityservice.AccessibilityService;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.doze.SettingsObserver;

import app.netspeed.NetSpeedState;
import app.netspeed.PsmStatusListener;

import app.battery.BatteryProtectManager;
import app.battery.HzOverlayController;
import app.battery.MirafenManager;
import app.battery.RefreshRateManager;

import ambient.tasks.BatterySaverController;
import ambient.tasks.RefreshRateController;
import ambient.tasks.SensorKeyController;
import ambient.tasks.SensorStateController;

import app.prefs.SettingsController;

import app.battery2.RefreshRatesSettings;

import app.config2.HzStateStore;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.startup.AppComponent2;
import app.startup.CoreComponent;

public abstract class InjectedAccessibilityService extends AccessibilityService implements GeneratedComponentManager<Object> {
    /**
     * Monitor held only while componentHolder is being created, so two racing threads cannot each
     * build a manager.
     */
    public final Object lock = new Object();

    /**
     * volatile, so a thread that sees a non-null holder without taking the lock also sees it fully
     * constructed.
     */
    public volatile ServiceComponentManager componentHolder;
    /**
     * Set before the fields are assigned, so a second onCreate on the same instance skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path: once the holder exists, it is read without locking.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                // Checked again under the lock, because another thread may have created the holder
                // after the first check.
                if (this.componentHolder == null) {
                    this.componentHolder = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // The concrete service must be GmhService; any other subclass throws
            // ClassCastException here.
            GmhService gmhService = (GmhService) this;
            // Each assignment below casts a provider's result to the field's type, so a provider
            // that yields another type throws ClassCastException during creation.
            CoreComponent coreComponentComponent = (CoreComponent) injector;
            gmhService.netSpeedState = (NetSpeedState) coreComponentComponent.cacheProvider.get();
            AppComponent2 a2 = coreComponentComponent.appComponent;
            gmhService.settingsController = (SettingsController) a2.settingsControllerProvider.get();
            gmhService.settingsObserver = (SettingsObserver) coreComponentComponent.notificationProvider.get();
            gmhService.refreshRateManager = (RefreshRateManager) coreComponentComponent.databaseProvider.get();
            // MirafenManager is constructed directly, with a second get() from
            // settingsControllerProvider, instead of coming from a provider.
            gmhService.mirafenManager = new MirafenManager(getApplicationContext(), (SettingsController) a2.settingsControllerProvider.get(), (HzStateStore) a2.hzStateStoreProvider.get(), (RefreshRatesSettings) a2.refreshRateApplierProvider.get(), (PsmStatusListener) coreComponentComponent.imageLoaderProvider.get(), (app.battery.RefreshRateController) a2.refreshRateControllerProvider.get());
            gmhService.batteryProtectManager = (BatteryProtectManager) coreComponentComponent.networkProvider.get();
            // syncHelper comes from a method call on CoreComponent, not from a provider's get().
            gmhService.syncHelper = coreComponentComponent.createSyncHelper();
            gmhService.hzOverlayController = (HzOverlayController) coreComponentComponent.schedulerProvider.get();
            gmhService.refreshRateController = (RefreshRateController) coreComponentComponent.presenterProvider.get();
            gmhService.batterySaverController = (BatterySaverController) coreComponentComponent.workerProvider.get();
            gmhService.sensorStateController = (SensorStateController) coreComponentComponent.repositoryProvider.get();
            gmhService.sensorKeyController = (SensorKeyController) coreComponentComponent.analyticsProvider.get();
        }
        // Runs on every onCreate, including calls where injection was skipped.
        super.onCreate();
    }
}
