/*
 * Holds the app-wide object graph. The constructor obtains twenty-nine providers, one per binding
 * number from 0 to 28, and then points a set of descriptive alias fields at them. Bindings 22 to
 * 24 are FactoryProvider instances wrapped by SingleCheck; all the others come from
 * Helpers.toSharedFlow. The create methods build a new object on every call from these providers
 * and the application context, and several of them chain into each other. The two builder methods
 * hand out ServiceComponent and CoreComponent children, which keep this instance and read its
 * providers and create methods.
 */
package app.startup;

import ui.widget.DataStoreModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Service;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import java.util.Collections;
import java.util.Set;

import dagger.internal.SingleCheck;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;

import api.result.ApiClient;
import app.battery.DozeModeController;
import app.battery2.DisplayInfo;
import app.battery2.PerformanceModeWriter;
import app.battery2.RefreshRateController;
import app.config2.HzStateStore;
import app.display.RefreshRateApplier;
import app.entry.AppEntryPoint;
import app.netspeed.NetSpeedEntryPoint;
import app.netspeed.NetSpeedReceiverEntryPoint;
import app.netspeed.NetSpeedTileEntryPoint;
import app.netspeed.NetSpeedWidgetEntryPoint;
import app.prefs.AppUpdateManager;
import app.prefs.AsoSettingsRepository;
import app.prefs.BackgroundSyncManager;
import app.prefs.DataStorePrefs;
import app.prefs.Helpers;
import app.prefs.MainController;
import app.prefs.ProfileController;
import app.prefs.ShortcutsRepo;
import sync.AutoSyncBinding;
import app.tasks.DialogBinding;
import app.util.MultiKindHolder;
import data.ScopedProducer;
import ui.toast.ToastHelper;
import ui.widget.ComponentRegistry;
import ui.widget.ComponentSettings;

public final class AppComponent2 implements AppEntryPoint, AppInjector, NetSpeedEntryPoint, NetSpeedReceiverEntryPoint, NetSpeedWidgetEntryPoint, NetSpeedTileEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    public final AppComponent2 self = this;
    public final ComponentRegistry registry;
    public final ApplicationContextModule contextHolder;
    public final ToastHelper store;
    /**
     * Binding 1, read as the ScopedProducer data store everywhere. It is also aliased as
     * mainDataStoreProvider, preferencesDataStoreProvider, scopedProducerProvider and
     * prefsDataStoreProvider.
     */
    public final Provider providerE;
    /**
     * Binding 2, cast to MainController wherever it is read.
     */
    public final Provider providerF;
    /**
     * Binding 3, cast to HzStateStore by its readers.
     */
    public final Provider providerG;
    /**
     * Binding 7, a second ScopedProducer. createUploader and ModuleComponent2.createPager read it
     * instead of providerE.
     */
    public final Provider providerH;
    /**
     * Binding 6, cast to DataStorePrefs.
     */
    public final Provider providerI;
    /**
     * Binding 8, cast to BatteryMonitor. Several builders call get on it only for the effect and
     * drop the value.
     */
    public final Provider providerJ;
    /**
     * Binding 5, cast to SettingsController.
     */
    public final Provider providerK;
    public final Provider providerL;
    /**
     * Binding 0, cast to DarkModeManager.
     */
    public final Provider providerM;
    public final Provider providerN;
    /**
     * Binding 12, cast to DisplayInfo.
     */
    public final Provider providerO;
    /**
     * Binding 11. Readers take its settings field as the refresh-rate controller. Some view-model
     * builds call get on it after construction and drop the value.
     */
    public final Provider providerP;
    /**
     * Binding 13, cast to PerformanceModeWriter.
     */
    public final Provider providerQ;
    /**
     * Binding 9, cast to app.battery.RefreshRateController by the view models that read it.
     */
    public final Provider providerR;
    public final Provider providerS;
    /**
     * Binding 16, cast to BatteryProtection.
     */
    public final Provider providerT;
    /**
     * Binding 15, cast to AppStateController.
     */
    public final Provider providerU;
    /**
     * Binding 17, cast to AutoSensorsRepository.
     */
    public final Provider providerV;
    /**
     * Binding 19, cast to DevSettingsStore.
     */
    public final Provider providerW;
    /**
     * Binding 20, cast to ForceResizeController.
     */
    public final Provider providerX;
    /**
     * Binding 18, which BaseApplication casts to DisplaySettingsObserver.
     */
    public final Provider providerY;
    /**
     * Binding 21, cast to ApiClient.
     */
    public final Provider providerZ;
    /**
     * Bindings 22 to 24. BaseApplication registers these three providers as worker factories under
     * three worker class names.
     */
    public final Provider providerAa;
    public final Provider providerBb;
    public final Provider providerCc;
    public final Provider providerDd;
    /**
     * Binding 26, cast to AppIconManager.
     */
    public final Provider providerEe;
    public final DataStoreModule dataStoreModule = new DataStoreModule();
    /**
     * Binding 28, cast to AppDatabase.
     */
    public final Provider providerFf;
    /**
     * Binding 27, cast to CustomProfileDao.
     */
    public final Provider providerGg;
    // The providers above under the names their readers use.
    public Provider mainDataStoreProvider;
    public Provider profileDataStoreProvider;
    public Provider mainControllerProvider;
    public Provider hzStateStoreProvider;
    public Provider foldStateMonitorProvider;
    public Provider settingsControllerProvider;
    public Provider settingsProvider;
    public Provider dataStorePrefsProvider;
    public Provider batteryMonitorProvider;
    public Provider refreshRateControllerProvider;
    /**
     * Unlike the other aliases, this one holds a lambda rather than a copied field. Each get
     * therefore reads providerP again and returns its settings field.
     */
    public Provider rateControllerProvider;
    public Provider prefsRepositoryProvider;
    public Provider refreshRateApplierProvider;
    public Provider displayInfoProvider;
    public Provider performanceModeWriterProvider;
    public Provider scopeProvider;
    public Provider appStateControllerProvider;
    public Provider batteryProtectionProvider;
    public Provider autoSensorsRepositoryProvider;
    public Provider devSettingsStoreProvider;
    public Provider forceResizeControllerProvider;
    public Provider appIconManagerProvider;
    public Provider darkModeManagerProvider;
    public Provider preferencesDataStoreProvider;
    /** The preferences store as the settings fragment's Hilt base hands it on. */
    public Provider scopedProducerProvider;
    /**
     * The only alias that builds an object of its own. DoubleCheck runs the lambda on the first
     * get and returns that same DevProfilesHolder afterwards.
     */
    public Provider devProfilesHolderProvider;
    public Provider customProfileDaoProvider;
    public Provider prefsDataStoreProvider;
    public Provider appDatabaseProvider;

    /**
     * The alias assignments at the end read provider fields set earlier in this constructor, so
     * they have to stay after those assignments.
     */
    public AppComponent2(ApplicationContextModule contextHolder, ComponentRegistry registry, ToastHelper store) {
        this.registry = registry;
        this.contextHolder = contextHolder;
        this.store = store;
        // The second argument is the binding number, and the numbers do not follow field order:
        // providerH gets 7 and providerL gets 4. Look a binding up by its number, not by its
        // letter.
        this.providerE = Helpers.toSharedFlow(this, 1);
        this.providerF = Helpers.toSharedFlow(this, 2);
        this.providerG = Helpers.toSharedFlow(this, 3);
        this.providerH = Helpers.toSharedFlow(this, 7);
        this.providerI = Helpers.toSharedFlow(this, 6);
        this.providerJ = Helpers.toSharedFlow(this, 8);
        this.providerK = Helpers.toSharedFlow(this, 5);
        this.providerL = Helpers.toSharedFlow(this, 4);
        this.providerM = Helpers.toSharedFlow(this, 0);
        this.providerN = Helpers.toSharedFlow(this, 10);
        this.providerO = Helpers.toSharedFlow(this, 12);
        this.providerP = Helpers.toSharedFlow(this, 11);
        this.providerQ = Helpers.toSharedFlow(this, 13);
        this.providerR = Helpers.toSharedFlow(this, 9);
        this.providerS = Helpers.toSharedFlow(this, 14);
        this.providerT = Helpers.toSharedFlow(this, 16);
        this.providerU = Helpers.toSharedFlow(this, 15);
        this.providerV = Helpers.toSharedFlow(this, 17);
        this.providerW = Helpers.toSharedFlow(this, 19);
        this.providerX = Helpers.toSharedFlow(this, 20);
        this.providerY = Helpers.toSharedFlow(this, 18);
        this.providerZ = Helpers.toSharedFlow(this, 21);
        // SingleCheck keeps the first value the FactoryProvider returns and hands it back on every
        // later get, without the locking that DoubleCheck uses.
        this.providerAa = SingleCheck.provider(new FactoryProvider(this, 22, 1));
        this.providerBb = SingleCheck.provider(new FactoryProvider(this, 23, 1));
        this.providerCc = SingleCheck.provider(new FactoryProvider(this, 24, 1));
        this.providerDd = Helpers.toSharedFlow(this, 25);
        this.providerEe = Helpers.toSharedFlow(this, 26);
        this.providerFf = Helpers.toSharedFlow(this, 28);
        this.providerGg = Helpers.toSharedFlow(this, 27);
        this.mainDataStoreProvider = providerE;
        this.profileDataStoreProvider = providerH;
        this.mainControllerProvider = providerF;
        this.hzStateStoreProvider = providerG;
        this.foldStateMonitorProvider = providerL;
        this.settingsControllerProvider = providerK;
        this.settingsProvider = providerK;
        this.dataStorePrefsProvider = providerI;
        this.batteryMonitorProvider = providerJ;
        this.refreshRateControllerProvider = providerR;
        // The screens' refresh-rate controller (injection.ActivityInjector): the one the applier holds.
        this.rateControllerProvider = () -> ((app.battery2.RefreshRateSettings) providerP.get()).settings;
        this.prefsRepositoryProvider = providerN;
        this.refreshRateApplierProvider = providerP;
        this.displayInfoProvider = providerO;
        this.performanceModeWriterProvider = providerQ;
        this.scopeProvider = providerS;
        this.appStateControllerProvider = providerU;
        this.batteryProtectionProvider = providerT;
        this.autoSensorsRepositoryProvider = providerV;
        this.devSettingsStoreProvider = providerW;
        this.forceResizeControllerProvider = providerX;
        this.appIconManagerProvider = providerEe;
        this.appDatabaseProvider = providerFf;
        this.darkModeManagerProvider = providerM;
        // Four aliases hold providerE: mainDataStoreProvider, preferencesDataStoreProvider,
        // scopedProducerProvider and prefsDataStoreProvider.
        this.preferencesDataStoreProvider = providerE;
        this.scopedProducerProvider = providerE;
        // The supported-rates holder over the device profiles (DataStorePrefs, providerI).
        this.customProfileDaoProvider = providerGg;
        this.prefsDataStoreProvider = providerE;
        // The lambda reads providerI only when the first get runs. DoubleCheck then returns the
        // same holder on later gets, across threads too.
        this.devProfilesHolderProvider = dagger.internal.DoubleCheck.provider(() -> new app.flow.DevProfilesHolder((app.prefs.DataStorePrefs) providerI.get()));
    }

    /**
     * Each call returns a new AsoSettingsRepository over the context, the providerE data store and
     * the MainController.
     */
    public final AsoSettingsRepository createPrefsHelper() {
        return new AsoSettingsRepository(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerE.get(),
                (MainController) this.providerF.get());
    }

    /**
     * Builds a new ProfileController, then calls providerJ.get and drops the value, so the binding
     * behind providerJ is requested before the loader is handed out.
     */
    public final ProfileController createLoader() {
        ProfileController loader = new ProfileController(
                (ScopedProducer) this.providerE.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder));
        this.providerJ.get();
        return loader;
    }

    /** The custom (per-app) profiles over the Room DAO (binding 27). */
    public final app.prefs.CustomProfilesRepo customProfilesRepo() {
        return new app.prefs.CustomProfilesRepo((app.profiles2.CustomProfileDao) this.providerGg.get());
    }

    /** The doze scheduler the dark-mode manager takes as its display-state helper. */
    public final DozeModeController displayStateHelper() {
        return createScheduler();
    }

    /**
     * Each call builds a fresh chain: a new DozeModeController, a new BackgroundSyncManager from
     * createDownloader, and inside that a new CustomProfilesRepo. Only the values taken from
     * providerG, providerE and providerGg can be shared.
     */
    public final DozeModeController createScheduler() {
        return new DozeModeController(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder), createDownloader(),
                (HzStateStore) this.providerG.get());
    }

    public final BackgroundSyncManager createDownloader() {
        return new BackgroundSyncManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerE.get(),
                customProfilesRepo());
    }

    /**
     * This is the two-argument AutoSyncBinding. createAnalytics below builds the same type with
     * the four-argument constructor, adding the ApiClient and the MainController.
     */
    public final AutoSyncBinding createLogger() {
        return new AutoSyncBinding(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerE.get());
    }

    /**
     * Each call makes a new MultiKindHolder over the providerE store. createUploader calls this
     * twice, so the settings object and its applier each get their own holder.
     */
    public final MultiKindHolder createNotifier() {
        return new MultiKindHolder((ScopedProducer) this.providerE.get());
    }

    /**
     * Builds ComponentSettings over the second data store (providerH), then assigns its downloader
     * field a RefreshRateApplier over that same store. The applier also takes the providerP
     * settings field, DisplayInfo, HzStateStore and PerformanceModeWriter. Because the field is
     * set after construction, the ComponentSettings constructor runs before downloader has a
     * value.
     */
    public final ComponentSettings createUploader() {
        ComponentSettings settings = new ComponentSettings(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerH.get(),
                createNotifier(),
                (MainController) this.providerF.get(),
                (ApiClient) this.providerZ.get()
        );
        settings.downloader = new RefreshRateApplier(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerH.get(),
                ((app.battery2.RefreshRateSettings) this.providerP.get()).settings,
                createNotifier(),
                (DisplayInfo) this.providerO.get(),
                (HzStateStore) this.providerG.get(),
                (PerformanceModeWriter) this.providerQ.get());
        return settings;
    }

    /**
     * Each call returns a new ShortcutsRepo with its own new CustomProfilesRepo. BaseApplication
     * keeps one of these as sensorSettings.
     */
    public final ShortcutsRepo createSyncTask() {
        return new ShortcutsRepo(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerE.get(),
                customProfilesRepo(),
                (DataStorePrefs) this.providerI.get());
    }

    /**
     * Each call returns a new AppUpdateManager, with a new AppInfo built over the same application
     * context.
     */
    public final AppUpdateManager createBackupManager() {
        return new AppUpdateManager(
                (ScopedProducer) this.providerE.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ApiClient) this.providerZ.get(),
                (MainController) this.providerF.get(),
                new app.prefs.AppInfo(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder)));
    }

    public final AutoSyncBinding createAnalytics() {
        return new AutoSyncBinding(
                ApplicationContextModule_ProvideContextFactory.provideContext(this.contextHolder),
                (ScopedProducer) this.providerE.get(),
                (ApiClient) this.providerZ.get(),
                (MainController) this.providerF.get());
    }

    /**
     * Contributes no value to Hilt's flag set, so Hilt's default behaviour for the fragment
     * getContext fix applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * The holder passed to savedStateHandleHolder is not stored. Each build returns a new
     * ServiceComponent over this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ServiceComponent(AppComponent2.this);
            }
        };
    }

    /**
     * The Service passed in is ignored. Each build yields a new CoreComponent, so its DoubleCheck
     * providers give one instance per built component, not one per application.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new CoreComponent(AppComponent2.this);
            }
        };
    }
}
