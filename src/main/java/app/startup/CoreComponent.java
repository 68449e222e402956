package app.startup;

import app.injectors.BatteryServiceInjector;
import app.injectors.DisplayServiceInjector;
import app.injectors.DozeServiceInjector;
import app.injectors.NetSpeedServiceInjector;
import app.injectors.ProfileServiceInjector;
import app.injectors.SensorServiceInjector;
import app.overlay.OverlayServiceInjector;
import app.prefs.AutoSensorsRepository;
import app.services.NotificationHelper;
import app.services.SyncHelper;
import app.services.SyncNotifier;
import app.services.SyncNotifierConfig;
import app.services.SyncServiceInjector;

/**
 * Service-level component. It holds one provider per service binding, and each provider receives
 * this component so its case can reach sibling providers.
 */
public final class CoreComponent implements OverlayServiceInjector, SyncServiceInjector, BatteryServiceInjector, DisplayServiceInjector, DozeServiceInjector, SensorServiceInjector, NetSpeedServiceInjector, ProfileServiceInjector, vc.a_2 {
    public final AppComponent2 appComponent;
    public final wc.c_2 cacheProvider;
    public final wc.c_2 notificationProvider;
    public final wc.c_2 settingsProvider;
    public final wc.c_2 databaseProvider;
    public final wc.c_2 imageLoaderProvider;
    public final wc.c_2 networkProvider;
    public final wc.c_2 helperProvider;
    public final wc.c_2 schedulerProvider;
    public final wc.c_2 presenterProvider;
    public final wc.c_2 workerProvider;
    public final wc.c_2 repositoryProvider;
    public final wc.c_2 billingProvider;
    public final wc.c_2 analyticsProvider;

    public CoreComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        // Field names do not follow the ids. settingsProvider is id 3, databaseProvider is id 2,
        // billingProvider is id 12 and analyticsProvider is id 11. Check the case in
        // ServiceProvider before relying on a name.
        this.cacheProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 0));
        this.notificationProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 1));
        // settingsProvider and billingProvider are read inside ServiceProvider.get() for ids 2 and
        // 11. They must be assigned before any get() on those providers.
        this.settingsProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 3));
        this.databaseProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 2));
        this.imageLoaderProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 4));
        this.networkProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 5));
        this.helperProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 6));
        this.schedulerProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 7));
        this.presenterProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 8));
        this.workerProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 9));
        this.repositoryProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 10));
        this.billingProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 12));
        this.analyticsProvider = wc.a_2.a(new ServiceProvider(appComponent, this, 11));
    }

    /**
     * SyncHelper and SyncNotifier are new on every call. Only the NotificationHelper comes from
     * helperProvider (id 6).
     */
    public final SyncHelper createSyncHelper() {
        return new SyncHelper(
                this.appComponent.contextHolder.j,
                (AutoSensorsRepository) this.appComponent.providerV.get(),
                new SyncNotifier(this.appComponent.contextHolder.j,
                        (NotificationHelper) this.helperProvider.get(),
                        new SyncNotifierConfig())
        );
    }
}
