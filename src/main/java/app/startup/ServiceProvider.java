/*
 * Factory behind CoreComponent's DoubleCheck providers. The id fixed at construction selects one
 * case of a switch, which builds a new service object each time get runs; DoubleCheck in
 * CoreComponent limits that to once per component. Cases read the providers and create methods of
 * AppComponent2. Cases 2 and 11 also read other CoreComponent providers, so those objects are
 * shared within one CoreComponent.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;

import android.content.Context;

import ambient.tasks.BatterySaverController;
import app.battery2.RefreshRatesSettings;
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
import app.netspeed.PsmStatusListener;
import app.netspeed.NetSpeedState;
import receivers.LocaleReceiver;
import app.prefs.AppStateController;
import app.prefs.DataStorePrefs;
import app.prefs.MainController;
import app.prefs.PowerSaveSettings;
import app.prefs.ProfileSettingsManager;
import app.prefs.SettingsController;
import app.services.NotificationHelper;
import app.profiles2.CustomProfileDao;
import data.ScopedProducer;

public final class ServiceProvider implements Provider {
    public final AppComponent2 component;
    public final CoreComponent coreComponent;
    /**
     * Ranges from 0 to 12; any other value makes get throw AssertionError.
     */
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
        // component and coreComponent.appComponent are the same object, because CoreComponent
        // passes its own appComponent here; the cases use both forms.
        final AppComponent2 component = this.component;
        int id = this.id;
        switch (id) {
            case 0: {
                NetSpeedState overlay = new NetSpeedState();
                // Requested only for its effect after the NetSpeedState is built; the value is
                // dropped.
                coreComponent.appComponent.providerJ.get();
                return overlay;
            }
            case 1: {
                SettingsObserver instance = new SettingsObserver(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                // Set after construction to a new DozeModeController from createScheduler.
                instance.dozeModManager = coreComponent.appComponent.createScheduler();
                return instance;
            }
            case 2: {
                RefreshRateManager manager = new RefreshRateManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (SettingsController) component.providerK.get(), ((app.battery2.RefreshRateSettings) component.providerP.get()).settings);
                // Both fields are filled after the constructor. brightnessObserver comes from
                // settingsProvider (id 3), so getting id 2 also creates, or reuses, this
                // component's single BrightnessObserver.
                manager.profilesDao = (CustomProfileDao) coreComponent.appComponent.providerGg.get();
                manager.brightnessObserver = (BrightnessObserver) coreComponent.settingsProvider.get();
                return manager;
            }
            case 3:
                return new BrightnessObserver(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
            case 4:
                return new PsmStatusListener(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
            case 5: {
                // Each manager gets a new IconFactory; batterySettings is assigned afterwards from
                // providerT.
                BatteryProtectManager manager = new BatteryProtectManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (BatteryMonitor) component.providerJ.get(), (AppStateController) component.providerU.get(), new IconFactory(ApplicationContextModule_ProvideContextFactory.provideContext(coreComponent.appComponent.contextHolder)));
                manager.batterySettings = (BatteryProtection) coreComponent.appComponent.providerT.get();
                return manager;
            }
            case 6:
                return new NotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
            case 7:
                return new HzOverlayController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), component.createLogger(), (DisplayInfo) component.providerO.get());
            case 8: {
                // Builds the same ProfileSettingsManager as ModuleComponent2.createSourceFactory,
                // inline. The providerP object is passed whole here, cast to RefreshRatesSettings,
                // rather than through its settings field.
                AppComponent2 appComponent = coreComponent.appComponent;
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                ScopedProducer dataStore = (ScopedProducer) appComponent.providerE.get();
                DataStorePrefs dataStorePrefs = (DataStorePrefs) appComponent.providerI.get();
                MainController mainController = (MainController) appComponent.providerF.get();
                ProfileSettingsManager settingsManager = new ProfileSettingsManager(context, dataStore, mainController, dataStorePrefs);
                return new ambient.tasks.RefreshRateController(settingsManager, (BatteryMonitor) component.providerJ.get(), (RefreshRatesSettings) component.providerP.get());
            }
            case 9: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                // Mirrors ModuleComponent2.createStorage: a PowerSaveSettings, then a
                // providerJ.get whose value is dropped. providerJ is read again for the
                // BatterySaverController argument.
                PowerSaveSettings powerSaveSettings = new PowerSaveSettings((ScopedProducer) coreComponent.appComponent.providerE.get(), ApplicationContextModule_ProvideContextFactory.provideContext(coreComponent.appComponent.contextHolder));
                coreComponent.appComponent.providerJ.get();
                return new BatterySaverController(context, powerSaveSettings, (BatteryMonitor) component.providerJ.get(), (HzStateStore) component.providerG.get());
            }
            case 10:
                // createLoader requests providerJ once on its own before this case reads it again.
                return new SensorStateController(component.createLoader(), (BatteryMonitor) component.providerJ.get());
            case 11:
                // The LocaleReceiver comes from billingProvider (id 12), so the
                // SensorKeyController shares this component's single receiver. The
                // SensorManagerHolder and the AsoSettingsRepository from createPrefsHelper are
                // new.
                return new SensorKeyController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), component.createPrefsHelper(), (BatteryMonitor) component.providerJ.get(), new SensorManagerHolder(ApplicationContextModule_ProvideContextFactory.provideContext(coreComponent.appComponent.contextHolder)), (LocaleReceiver) coreComponent.billingProvider.get());
            case 12: {
                LocaleReceiver tracker = new LocaleReceiver(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                return tracker;
            }
            default:
                // Reached only for an id outside 0 to 12; the id becomes the error message.
                throw new AssertionError(id);
        }
    }
}
