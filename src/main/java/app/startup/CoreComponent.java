/*
 * Service-scoped child of AppComponent2, built by AppComponent2's serviceComponentBuilder. The
 * constructor wraps thirteen ServiceProvider instances, ids 0 to 12, in DoubleCheck. Each service
 * object is therefore created on its first get and reused for the life of this component.
 * ServiceProvider does the building, reading both this component's providers and the parent's. The
 * two methods build new helper objects on every call.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;

import app.injectors.BatteryServiceInjector;
import app.injectors.DisplayServiceInjector;
import app.injectors.DozeServiceInjector;
import netspeed.NetSpeedServiceInjector;
import app.injectors.ProfileServiceInjector;
import app.injectors.SensorServiceInjector;
import app.overlay.OverlayServiceInjector;
import app.prefs.AutoSensorsRepository;
import app.services.NotificationHelper;
import app.services.SyncHelper;
import app.services.SyncNotifier;
import app.services.SyncNotifierConfig;
import app.services.SyncServiceInjector;

public final class CoreComponent implements OverlayServiceInjector, SyncServiceInjector, BatteryServiceInjector, DisplayServiceInjector, DozeServiceInjector, SensorServiceInjector, NetSpeedServiceInjector, ProfileServiceInjector, app.quicksettings.MinMaxHzTileInjector, app.quicksettings.ResSwTileInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public final AppComponent2 appComponent;
    /**
     * The field names do not match what the ids build. Ids 0 to 12 give NetSpeedState,
     * SettingsObserver, RefreshRateManager, BrightnessObserver, PsmStatusListener,
     * BatteryProtectManager, NotificationHelper, HzOverlayController,
     * ambient.tasks.RefreshRateController, BatterySaverController, SensorStateController,
     * SensorKeyController and LocaleReceiver.
     */
    public final Provider cacheProvider;
    public final Provider notificationProvider;
    public final Provider settingsProvider;
    public final Provider databaseProvider;
    public final Provider imageLoaderProvider;
    public final Provider networkProvider;
    public final Provider helperProvider;
    public final Provider schedulerProvider;
    public final Provider presenterProvider;
    public final Provider workerProvider;
    public final Provider repositoryProvider;
    public final Provider billingProvider;
    public final Provider analyticsProvider;

    public CoreComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        // ServiceProvider receives this before the constructor finishes. DoubleCheck defers its
        // get until first use, and by then every field has been assigned.
        this.cacheProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 0));
        this.notificationProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 1));
        // ServiceProvider reads these fields by name: id 2 takes settingsProvider for its
        // BrightnessObserver, and id 11 takes billingProvider for its LocaleReceiver. Swapping ids
        // between fields would hand them the wrong object.
        this.settingsProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 3));
        this.databaseProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 2));
        this.imageLoaderProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 4));
        this.networkProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 5));
        this.helperProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 6));
        this.schedulerProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 7));
        this.presenterProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 8));
        this.workerProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 9));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 10));
        this.billingProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 12));
        this.analyticsProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 11));
    }

    /**
     * Each call builds a new SyncHelper and SyncNotifier. The NotificationHelper comes from
     * helperProvider, so all notifiers made by one CoreComponent share it.
     */
    public final SyncHelper createSyncHelper() {
        return new SyncHelper(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextHolder),
                (AutoSensorsRepository) this.appComponent.providerV.get(),
                new SyncNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextHolder),
                        (NotificationHelper) this.helperProvider.get(),
                        new SyncNotifierConfig())
        );
    }

    /** The net-speed service's delegate, a new one per service. */
    public final netspeed.NetSpeedServiceDelegate netSpeedServiceDelegate() {
        return new netspeed.NetSpeedServiceDelegate(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextHolder),
                (AutoSensorsRepository) this.appComponent.providerV.get());
    }
}
