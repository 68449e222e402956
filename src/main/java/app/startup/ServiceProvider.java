package app.startup;

import android.content.Context;

import ambient.tasks.BatterySaverController;
import ambient.tasks.ProfileApplyController;
import ambient.tasks.SensorKeyController;
import ambient.tasks.SensorStateController;
import app.battery.BatteryProtectManager;
import app.battery.HzOverlayController;
import app.battery.IconFactory;
import app.battery.RefreshRateManager;
import app.battery2.BatteryMonitor;
import app.battery2.BatteryProtection;
import app.battery2.DisplayInfo;
import app.battery2.RefreshRateController;
import app.battery2.SensorManagerHolder;
import app.config2.HzStateStore;
import app.doze.BrightnessObserver;
import app.doze.SettingsObserver;
import app.netspeed.NetSpeedNotifier;
import app.netspeed.NetSpeedOverlay;
import app.netspeed.NetSpeedTracker;
import app.prefs.AppStateController;
import app.prefs.DataStorePrefs;
import app.prefs.MainController;
import app.prefs.PowerSaveSettings;
import app.prefs.ProfileSettingsManager;
import app.prefs.SettingsController;
import app.services.NotificationHelper;
import app.state.DeviceStateRepository;
import data.ScopedProducer;

/**
 * Resolves one service-scoped binding per instance. The id fixed at construction picks the case
 * that get() builds, so every id CoreComponent passes must have a case below.
 */
public final class ServiceProvider implements wc.c_2 {
    public final AppComponent2 component;
    public final CoreComponent coreComponent;
    public final int id;

    public ServiceProvider(AppComponent2 component, CoreComponent coreComponent, int id) {
        this.component = component;
        this.coreComponent = coreComponent;
        this.id = id;
    }

    // Builds the service-scoped instance selected by id.
    @Override
    public final Object get() {
        final CoreComponent coreComponent = this.coreComponent;
        final AppComponent2 component = this.component;
        int id = this.id;
        // Each call constructs a new object here. Cases 2 and 11 read CoreComponent providers, so
        // those fields must already be assigned when get() runs.
        switch (id) {
            case 0: {
                NetSpeedOverlay overlay = new NetSpeedOverlay(
                        component.contextHolder.j,
                        (DisplayInfo) component.providerO.get()
                );
                coreComponent.appComponent.providerJ.get();
                return overlay;
            }
            case 1: {
                SettingsObserver instance = new SettingsObserver(component.contextHolder.j);
                // Assigned after construction, so SettingsObserver's constructor cannot use
                // dozeModeManager.
                instance.dozeModeManager = coreComponent.appComponent.createScheduler();
                return instance;
            }
            case 2: {
                RefreshRateManager manager = new RefreshRateManager(component.contextHolder.j, (SettingsController) component.providerK.get(), (RefreshRateController) component.providerP.get());
                // Both fields are set after construction, so RefreshRateManager must not touch
                // them in its constructor.
                manager.deviceStateRepository = (DeviceStateRepository) coreComponent.appComponent.providerGg.get();
                // settingsProvider is built with id 3, so this case depends on case 3
                // (BrightnessObserver).
                manager.brightnessObserver = (BrightnessObserver) coreComponent.settingsProvider.get();
                return manager;
            }
            case 3:
                return new BrightnessObserver(component.contextHolder.j);
            case 4:
                return new NetSpeedNotifier(component.contextHolder.j);
            case 5: {
                // A new IconFactory is made on every call, using the context of coreComponent's
                // AppComponent2.
                BatteryProtectManager manager = new BatteryProtectManager(component.contextHolder.j, (BatteryMonitor) component.providerJ.get(), (AppStateController) component.providerU.get(), new IconFactory(coreComponent.appComponent.contextHolder.j));
                // Injected after construction, like the fields in case 2.
                manager.batterySettings = (BatteryProtection) coreComponent.appComponent.providerT.get();
                return manager;
            }
            case 6:
                return new NotificationHelper(component.contextHolder.j);
            case 7:
                return new HzOverlayController(component.contextHolder.j, component.createLogger(), (DisplayInfo) component.providerO.get());
            case 8: {
                AppComponent2 appComponent = coreComponent.appComponent;
                Context context = appComponent.contextHolder.j;
                ScopedProducer dataStore = (ScopedProducer) appComponent.providerE.get();
                DataStorePrefs dataStorePrefs = (DataStorePrefs) appComponent.providerI.get();
                MainController mainController = (MainController) appComponent.providerF.get();
                // This is the same construction as ModuleComponent2.createSourceFactory. The
                // arguments go in the order context, dataStore, mainController, dataStorePrefs,
                // not in the order they are read.
                ProfileSettingsManager settingsManager = new ProfileSettingsManager(context, dataStore, mainController, dataStorePrefs);
                return new ProfileApplyController(settingsManager, (BatteryMonitor) component.providerJ.get(), (RefreshRateController) component.providerP.get());
            }
            case 9: {
                Context context = component.contextHolder.j;
                PowerSaveSettings powerSaveSettings = new PowerSaveSettings((ScopedProducer) coreComponent.appComponent.providerE.get(), coreComponent.appComponent.contextHolder.j);
                coreComponent.appComponent.providerJ.get();
                return new BatterySaverController(context, powerSaveSettings, (BatteryMonitor) component.providerJ.get(), (HzStateStore) component.providerG.get());
            }
            case 10:
                return new SensorStateController(component.createLoader(), (BatteryMonitor) component.providerJ.get());
            case 11:
                // billingProvider is built with id 12, so this case depends on case 12
                // (NetSpeedTracker).
                return new SensorKeyController(component.contextHolder.j, component.createPrefsHelper(), (BatteryMonitor) component.providerJ.get(), new SensorManagerHolder(coreComponent.appComponent.contextHolder.j), (NetSpeedTracker) coreComponent.billingProvider.get());
            case 12: {
                NetSpeedTracker tracker = new NetSpeedTracker(component.contextHolder.j);
                // storage is set after construction, so NetSpeedTracker's constructor cannot rely
                // on it.
                tracker.storage = coreComponent.appComponent.createPrefsHelper();
                return tracker;
            }
            default:
                // An id with no case fails here with the id in the message, instead of returning
                // null.
                throw new AssertionError(id);
        }
    }
}
