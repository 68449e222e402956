/*
 * Provider for every view model in ModuleComponent2's map. The index fixed at construction picks
 * one case of a switch, which builds and returns a new view model each time get runs. Dependencies
 * come from three places: the providers and create methods of AppComponent2, the create methods of
 * ModuleComponent2, and the secondProvider and thirdProvider of the activity-retained
 * ServiceComponent. Some cases fill public fields after construction, and two call providerP.get
 * only for its effect.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;

import api.result.ApiClient;
import app.settings.RepoViewModel;
import app.battery.RefreshRateTracker;
import app.battery2.DisplayInfo;
import app.battery2.PerformanceModeWriter;
import app.battery2.RefreshRateController;
import app.config2.HzStateStore;
import app.delegate.resolution.MultiDelegate;
import app.doze2.DozeViewModel;
import app.doze2.DozeController;
import app.doze2.DozeWhiteViewModel;
import app.brimeno.DisplayProfilesViewModel;
import app.info.InfoViewModel;
import app.main.MainViewModel;
import app.netspeed.ui.NetSpeedViewModel;
import app.perapp.PerAppViewModel;
import app.ui.autopsm.AutoPsmViewModel;
import telvatec.PowerSavingViewModel;
import app.prefs.AppStateController;
import app.prefs.AutoSensorsRepository;
import app.prefs.DarkModeManager;
import app.prefs.DataStorePrefs;
import app.prefs.DevSettingsStore;
import app.prefs.ForceResizeController;
import app.prefs.MainController;
import app.prefs.PerAppProfileRepo;
import app.prefs.SettingsController;
import app.prefs.WriteSecureSettingsChecker;
import app.mirafen.BatteryTileViewModel;
import app.profilecontrol.ProfileControlViewModel;
import app.profiles.DevProfilesViewModel;
import app.qstile.QsTileViewModel;
import app.qstile2.QsTilesModel;
import app.rates.PermissionsViewModel;
import app.rates.RefreshRateViewModel;
import app.rates.TweaksViewModel;
import app.resize.ForceResizeViewModel;
import app.resolution.ui.ResolutionRepoViewModel;
import app.icons.AppIconManager;
import app.tasks.DialogBinding;
import app.ui.fragment.ModsViewModel;
import actions.UpdateViewModel;
import updater.AppUpdater;
import app.util.MultiKindHolder;
import app.work.ComponentHolder;

import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase;

import data.ScopedProducer;

public final class ModuleProvider implements Provider {
    public final AppComponent2 appComponent;
    public final ServiceComponent parentProvider;
    public final ModuleComponent2 moduleComponent;
    /**
     * Ranges from 0 to 25, matching the view-model map; any other value makes get throw
     * AssertionError.
     */
    public final int index;

    public ModuleProvider(AppComponent2 appComponent, ServiceComponent parentProvider, ModuleComponent2 moduleComponent, int index) {
        this.appComponent = appComponent;
        this.parentProvider = parentProvider;
        this.moduleComponent = moduleComponent;
        this.index = index;
    }

    // Builds the view-model-scoped instance selected by index.
    @Override
    public final Object get() {
        // appComponent and moduleComponent.appComponent are the same object here, because
        // ModuleComponent2 passes its own appComponent to every provider. That is why the cases
        // mix both forms freely.
        ServiceComponent parentProvider = this.parentProvider;
        ModuleComponent2 moduleComponent = this.moduleComponent;
        AppComponent2 appComponent = this.appComponent;
        int index = this.index;
        switch (index) {
            case 0: {
                // createBackupManager and createAnalytics each build new objects for this view
                // model.
                UpdateViewModel instance = new UpdateViewModel(
                        (MainController) appComponent.providerF.get(),
                        appComponent.createBackupManager(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        appComponent.createAnalytics()
                );
                // appUpdater is assigned after the constructor has run. Its MultiKindHolder uses
                // the int, Context, boolean constructor rather than the data-store one that
                // createNotifier uses.
                instance.appUpdater = new AppUpdater(
                        ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                        new MultiKindHolder(8, ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder), false)
                );
                return instance;
            }

            case 1:
                return new ForceResizeViewModel(
                        (ForceResizeController) appComponent.providerX.get(),
                        (MainController) appComponent.providerF.get()
                );

            case 2:
                // Each AodHzViewModel gets a fresh ProfileSettingsManager.
                return new fb.AodHzViewModel(moduleComponent.createSourceFactory());

            case 3:
                // This is the heaviest case. Besides a new MultiKindHolder it calls
                // createBackupManager, createAnalytics, customProfilesRepo, createUploader and
                // createSyncTask, and each builds its own objects. Two CustomProfilesRepo
                // instances result: one passed here and one inside the sync task.
                return new app.ui.fragment.RepoViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        appComponent.createBackupManager(),
                        new MultiKindHolder(ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                                (ScopedProducer) moduleComponent.appComponent.providerE.get()),
                        appComponent.createAnalytics(),
                        appComponent.customProfilesRepo(),
                        appComponent.createUploader(),
                        appComponent.createSyncTask());

            case 4:
                return new AutoPsmViewModel(moduleComponent.createStorage());

            case 5:
                // The CustomProfilesRepo is built inline from providerGg, which gives the same
                // result as appComponent.customProfilesRepo().
                return new RepoViewModel(appComponent.createPrefsHelper(),
                        new app.prefs.CustomProfilesRepo((app.profiles2.CustomProfileDao) appComponent.providerGg.get()));

            case 6:
                return new ProfileControlViewModel(
                        appComponent.createLoader(),
                        (MainController) appComponent.providerF.get());

            case 7:
                return new DozeViewModel();

            case 8:
                // createScheduler brings a new DozeModeController, BackgroundSyncManager and
                // CustomProfilesRepo with it.
                return new DozeController(
                        (SettingsController) appComponent.providerK.get(),
                        appComponent.createScheduler());

            case 9:
                // The DialogBinding here takes the AppIconManager from providerEe. Case 21 repeats
                // this one, while case 19 uses the AppDatabase constructor instead.
                return new DozeWhiteViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        new DialogBinding(
                                ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                                (AppIconManager) moduleComponent.appComponent.providerEe.get()),
                        moduleComponent.stateHolder,
                        appComponent.createDownloader());

            case 10: {
                // The WriteSecureSettingsChecker comes from the activity-retained component's
                // secondProvider. Cases 11, 12 and 17 take it from the same source.
                RefreshRateViewModel instance = new RefreshRateViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        (DevSettingsStore) appComponent.providerW.get(),
                        (DataStorePrefs) appComponent.providerI.get(),
                        (MainController) appComponent.providerF.get(),
                        (SettingsController) appComponent.providerK.get(),
                        (app.battery.RefreshRateController) appComponent.providerR.get(),
                        appComponent.createLogger(),
                        moduleComponent.createSourceFactory(),
                        appComponent.createNotifier(),
                        (WriteSecureSettingsChecker) parentProvider.secondProvider.get());
                // Called after construction with the value dropped, so the binding behind
                // providerP is requested every time this view model is built.
                moduleComponent.appComponent.providerP.get();
                return instance;
            }

            case 11:
                // createDownloader runs twice, for the fifth and seventh arguments, so those are
                // separate BackgroundSyncManager instances. createScheduler builds a third one
                // inside its DozeModeController.
                return new PermissionsViewModel(
                        (MainController) appComponent.providerF.get(),
                        moduleComponent.createSourceFactory(),
                        moduleComponent.createStorage(),
                        appComponent.createLoader(),
                        appComponent.createDownloader(),
                        appComponent.createPrefsHelper(),
                        appComponent.createDownloader(),
                        appComponent.createScheduler(),
                        (WriteSecureSettingsChecker) parentProvider.secondProvider.get());

            case 12:
                // createPager and createFetcher each make their own ProfileController, so the
                // pager's controller and the one passed directly are different objects.
                return new TweaksViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        moduleComponent.createPager(),
                        moduleComponent.createFetcher(),
                        (DevSettingsStore) appComponent.providerW.get(),
                        (AutoSensorsRepository) appComponent.providerV.get(),
                        (AppStateController) appComponent.providerU.get(),
                        (ForceResizeController) appComponent.providerX.get(),
                        (WriteSecureSettingsChecker) parentProvider.secondProvider.get(),
                        (MainController) appComponent.providerF.get());

            case 13:
                // Takes shared bindings from AppComponent2 only; nothing new is built apart from
                // the view model.
                return new DisplayProfilesViewModel(
                        (SettingsController) appComponent.providerK.get(),
                        (DataStorePrefs) appComponent.providerI.get(),
                        (MainController) appComponent.providerF.get(),
                        (DevSettingsStore) appComponent.providerW.get(),
                        (app.battery.RefreshRateController) appComponent.providerR.get());

            case 14:
                // QsTilesModel uses the two-argument AutoSyncBinding from createLogger.
                return new QsTilesModel(
                        appComponent.createLogger(),
                        (DevSettingsStore) appComponent.providerW.get());

            case 15:
                return new PowerSavingViewModel(
                        (SettingsController) appComponent.providerK.get(),
                        (PerformanceModeWriter) appComponent.providerQ.get());

            case 16:
                // The MultiKindHolder is built inline with the same arguments that createNotifier
                // passes.
                return new InfoViewModel(
                        new MultiKindHolder(ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                                (ScopedProducer) moduleComponent.appComponent.providerE.get()));

            case 17: {
                // MainViewModel receives a new ComponentHolder over the context, MainController
                // and ApiClient. It also gets new objects from createAnalytics, createNotifier,
                // createUploader and createBackupManager.
                MainViewModel instance = new MainViewModel(
                        (MainController) appComponent.providerF.get(),
                        appComponent.createAnalytics(),
                        appComponent.createNotifier(),
                        appComponent.createUploader(),
                        new ComponentHolder(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                                (MainController) appComponent.providerF.get(),
                                (ApiClient) appComponent.providerZ.get()),
                        (DarkModeManager) appComponent.providerM.get(),
                        appComponent.createBackupManager(),
                        (WriteSecureSettingsChecker) parentProvider.secondProvider.get());
                // As in case 10, providerP is requested after construction and the value is
                // dropped.
                moduleComponent.appComponent.providerP.get();
                return instance;
            }

            case 18:
                return new NetSpeedViewModel(
                        (AutoSensorsRepository) appComponent.providerV.get(),
                        (DevSettingsStore) appComponent.providerW.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        (MainController) appComponent.providerF.get());

            case 19:
                // The PerAppProfileRepo comes from the activity-retained component's
                // thirdProvider. The DialogBinding takes the AppDatabase from providerFf, and the
                // view model receives this component's SavedStateHandle.
                return new PerAppViewModel(
                        (PerAppProfileRepo) parentProvider.thirdProvider.get(),
                        new DialogBinding(
                                ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                                (AppDatabase) moduleComponent.appComponent.providerFf.get()),
                        (SettingsController) appComponent.providerK.get(),
                        (DataStorePrefs) appComponent.providerI.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        moduleComponent.stateHolder);

            case 20:
                return new BatteryTileViewModel(
                        (AppStateController) appComponent.providerU.get(),
                        (DevSettingsStore) appComponent.providerW.get());

            case 21: {
                // ModsViewModel is built with no arguments, and every dependency is written into
                // its public fields afterwards, so its constructor cannot use any of them.
                ModsViewModel instance = new ModsViewModel();
                AppComponent2 moduleAppComponent = moduleComponent.appComponent;
                instance.storage = (SettingsController) moduleAppComponent.providerK.get();
                instance.repo = (app.battery.RefreshRateController) moduleAppComponent.providerR.get();
                instance.profileSettingsManager = moduleComponent.createSourceFactory();
                instance.powerSaveSettings = moduleComponent.createStorage();
                instance.profileController = moduleAppComponent.createLoader();
                instance.autoSensorsRepository = (AutoSensorsRepository) moduleAppComponent.providerV.get();
                instance.appStateController = (AppStateController) moduleAppComponent.providerU.get();
                // The refresh-rate controller is the settings field of the providerP object, the
                // same value AppComponent2.rateControllerProvider returns.
                instance.refreshRateController = ((app.battery2.RefreshRateSettings) moduleAppComponent.providerP.get()).settings;
                instance.dozeModeController = moduleAppComponent.createScheduler();
                instance.forceResizeController = (ForceResizeController) moduleAppComponent.providerX.get();
                instance.backgroundSyncManager = moduleAppComponent.createDownloader();
                instance.sharedRepo = new DialogBinding(
                        ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                        (AppIconManager) moduleComponent.appComponent.providerEe.get());
                return instance;
            }

            case 22:
                // createFetcher and createPager each make a ProfileController, so the view model
                // and its pager hold different ones.
                return new QsTileViewModel(
                        moduleComponent.createFetcher(),
                        moduleComponent.createPager(),
                        (DevSettingsStore) appComponent.providerW.get());

            case 23:
                // createPager runs twice and providerO is read twice. The view model's own pager
                // and the pager inside the nested a2.i1_2 argument are different objects, and so
                // is the ProfileController from createFetcher.
                return new ResolutionRepoViewModel(
                        moduleComponent.createPager(),
                        new a2.i1_2(ApplicationContextModule_ProvideContextFactory.provideContext(moduleComponent.appComponent.contextHolder),
                                moduleComponent.createPager(),
                                (app.battery.RefreshRateController) moduleComponent.appComponent.providerR.get(),
                                new MultiDelegate((DisplayInfo) moduleComponent.appComponent.providerO.get()),
                                (DisplayInfo) moduleComponent.appComponent.providerO.get()),
                        appComponent.createAnalytics(),
                        (DevSettingsStore) appComponent.providerW.get(),
                        moduleComponent.createFetcher());

            case 24:
                return new DevProfilesViewModel(
                        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder),
                        appComponent.createSyncTask(),
                        (DataStorePrefs) appComponent.providerI.get());

            case 25:
                return new app.ui.autosync.AutoSyncViewModel(appComponent.createLogger());

            default:
                // Reached only if a ModuleProvider was built with an index outside 0 to 25; the
                // index becomes the error message.
                throw new AssertionError(index);
        }
    }
}
