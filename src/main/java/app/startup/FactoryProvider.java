/*
 * Creates one dependency per call, chosen by componentType and index. Its inputs come from the app
 * module's context holder and from other providers held on that module. componentType 0 covers
 * three retained-scope objects, and any other value covers 29 singleton-level objects at indices 0
 * to 28; an unknown index throws AssertionError carrying the index. get caches nothing itself, so
 * reuse depends on the caller, as when ServiceComponent wraps its instances in DoubleCheck.
 * Because many cases read other providers from the module, the first get of one index can
 * construct a chain of other objects.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.Provider;

import android.content.Context;

import kotlin.collections.EmptyList;

import com.brabetra.gmh.data.sources.local.custom_profiles_db.AppDatabase;

import androidx.room.Room;

import app.battery.FoldStateMonitor;
import app.battery.RefreshRateController;
import app.battery.DozeModeController;

import app.prefs.DataStorePrefs;
import app.prefs.ForceResizeController;
import app.prefs.DevSettingsStore;
import app.prefs.PrefsRepository;
import app.prefs.MainController;
import app.prefs.PerAppProfileRepo;
import app.prefs.WriteSecureSettingsChecker;
import app.prefs.AppStateController;
import app.prefs.SettingsController;
import app.prefs.AutoSensorsRepository;
import app.prefs.DarkModeManager;

import app.flow.AppPrefsHelper;
import app.flow.PrefsObserver;
import app.config2.HzStateStore;
import app.battery2.BatteryMonitor;
import app.battery2.DisplayInfo;
import app.battery2.BatteryProtection;
import app.battery2.PerformanceModeWriter;
import app.battery2.RefreshRateSettings;
import app.ui.ProviderFactory;
import app.profiles2.CustomProfileDao;
import factory.ServiceFactory;
import ui.widget.DataStoreModule;
import ui.widget.AnimationScales;
import app.display.refresh.RefreshRateConfigSerializer;
import app.icons.AppIconManager;


import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class FactoryProvider implements Provider {
    public final AppComponent2 component;
    /**
     * The same index number selects different objects in the two tables, so it means something
     * only together with componentType.
     */
    public final int index;
    // 0 selects the retained-scope bindings, anything else the singleton bindings.
    public final int componentType;

    public FactoryProvider(AppComponent2 appModule, int index, int i) {
        this.componentType = i;
        this.component = appModule;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.componentType) {
            case 0:
                switch (index) {
                    case 0:
                        // A fresh RetainedLifecycleImpl on each call. ServiceComponent's
                        // DoubleCheck keeps one per retained component.
                        return new RetainedLifecycleImpl();
                    case 1:
                        // Needs only the application context.
                        return new WriteSecureSettingsChecker(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 2:
                        // Reads the icon manager, main data store and custom profile DAO providers
                        // from the module, so those must already be set on it before the first
                        // get.
                        return new PerAppProfileRepo((AppIconManager) component.appIconManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), (CustomProfileDao) component.customProfileDaoProvider.get());
                    default:
                        throw new AssertionError(index);
                }
            default: {
                switch (index) {
                    case 0:
                        // Besides the main data store, context and fold-state monitor, it takes a
                        // display state helper that the module builds directly rather than from a
                        // provider.
                        return new DarkModeManager((j1.f_2) component.mainDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), component.displayStateHelper(), (FoldStateMonitor) component.foldStateMonitorProvider.get());
                    // Builds the preferences store on the file of ProviderFactory(context, 5). Case 7
                    // differs only in its inputs.
                    case 1: {
                        DataStoreModule dataStoreModule = component.dataStoreModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        ServiceFactory factory = new ServiceFactory(1);
                        // A SupervisorJob on the IO dispatcher gives the store its own scope, in
                        // which one failed child coroutine does not cancel the others. Each call
                        // builds a new scope and store.
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        ProviderFactory listener = new ProviderFactory(context, 5);
                        return DataStores.preferences(listener, factory, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job)));
                    }
                    case 2:
                        // Takes the context and the main data store.
                        return new MainController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get());
                    case 3:
                        // Needs only the context.
                        return new HzStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 4: {
                        Object companion = FoldStateMonitor.Companion;
                        // FoldStateMonitor takes the SettingsController from the module's
                        // provider.
                        return new FoldStateMonitor((SettingsController) component.settingsControllerProvider.get());
                    }
                    case 5: {
                        // SettingsController needs the main data store, the data store prefs, the
                        // custom profiles repository from a module method, and the battery
                        // monitor.
                        return new SettingsController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), (DataStorePrefs) component.dataStorePrefsProvider.get(), component.customProfilesRepo(), (BatteryMonitor) component.batteryMonitorProvider.get());
                    }
                    case 6:
                        // Reads prefsDataStoreProvider, not the mainDataStoreProvider used by
                        // cases such as 2 and 5.
                        return new DataStorePrefs(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.prefsDataStoreProvider.get());
                    case 7: {
                        DataStoreModule dataStoreModule = component.dataStoreModule;
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
                        // Uses the RefreshRateConfig serializer, ServiceFactory(0) and ProviderFactory(context, 4)
                        // where case 1 uses the preferences serializer, ServiceFactory(1) and
                        // ProviderFactory(context, 5).
                        RefreshRateConfigSerializer reInitController = new RefreshRateConfigSerializer();
                        // The scope setup is the same as in case 1: a new SupervisorJob on the IO
                        // dispatcher on every call.
                        ServiceFactory factory = new ServiceFactory(0);
                        CompletableJob job = SupervisorKt.SupervisorJob(null);
                        ProviderFactory listener = new ProviderFactory(context, 4);
                        return DataStores.profiles(reInitController, listener, factory, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job)));
                    }
                    case 8:
                        // Needs only the context.
                        return new BatteryMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 9:
                        // Gathers five providers besides the context. Each get may construct its
                        // object on first use, so this first call can build several others.
                        return new RefreshRateController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (PrefsRepository) component.prefsRepositoryProvider.get(), (RefreshRateSettings) component.refreshRateApplierProvider.get(), (PerformanceModeWriter) component.performanceModeWriterProvider.get(), (HzStateStore) component.hzStateStoreProvider.get(), (DisplayInfo) component.displayInfoProvider.get());
                    case 10:
                        // Reads two stores, the main one and the profile one.
                        return new PrefsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), (j1.f_2) component.profileDataStoreProvider.get());
                    case 11: {
                        // displayInfo is set on the nested settings object after construction
                        // rather than passed in. It is filled before the object is returned.
                        RefreshRateSettings mod = new app.battery2.RefreshRatesSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                        mod.settings.displayInfo = (DisplayInfo) component.displayInfoProvider.get();
                        return mod;
                    }
                    case 12:
                        return new DisplayInfo(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 13:
                        // Needs only the context.
                        return new PerformanceModeWriter(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 14:
                        // Scope on Dispatchers.getDefault() with a fresh job on every call.
                        return CoroutineScopeKt.CoroutineScope(m6.e_2.V(SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
                    case 15:
                        // Combines the main data store with the MainController and
                        // BatteryProtection from the module's providers.
                        return new AppStateController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), (MainController) component.mainControllerProvider.get(), (BatteryProtection) component.batteryProtectionProvider.get());
                    case 16:
                        return new BatteryProtection(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 17:
                        // Takes the context and the main data store.
                        return new AutoSensorsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get());
                    case 18: {
                        // Built with only a context, then given five collaborators by field
                        // assignment, all set before it is returned. Its AppPrefsHelper gets 1 as
                        // the third argument, where AppComponent.appPrefsHelper passes 0.
                        app.doze.DisplaySettingsObserver controller = new app.doze.DisplaySettingsObserver(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                        controller.refreshRateModeManager = (RefreshRateController) component.refreshRateControllerProvider.get();
                        controller.isAccessRequired = new AppPrefsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), 1);
                        controller.qsTilesRepo = (DevSettingsStore) component.devSettingsStoreProvider.get();
                        controller.displayInfo = (DisplayInfo) component.displayInfoProvider.get();
                        controller.settingsDBTweaksRepo = (ForceResizeController) component.forceResizeControllerProvider.get();
                        return controller;
                    }
                    case 19:
                        // Takes the context and the main data store.
                        return new DevSettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get());
                    case 20:
                        // Gets its own new AnimationScales on each call rather than a shared one.
                        return new ForceResizeController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.mainDataStoreProvider.get(), new AnimationScales(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)));
                    case 21:
                        // Needs only the context.
                        return new api.result.ApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 22:
                        // Indices 22 to 24 return new IndexedFactory objects that hold this
                        // provider together with sub-index 0, 1 or 2.
                        return new IndexedFactory(this, 0);
                    case 23:
                        return new IndexedFactory(this, 1);
                    case 24:
                        return new IndexedFactory(this, 2);
                    case 25:
                        // Takes the DataStorePrefs instance from the module's provider, so it
                        // shares whatever reuse that provider gives.
                        return new PrefsObserver((DataStorePrefs) component.dataStorePrefsProvider.get());
                    case 26:
                        // Needs only the context.
                        return new AppIconManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder));
                    case 27: {
                        AppDatabase database = (AppDatabase) component.appDatabaseProvider.get();
                        // Throws if the database provider gave null. The DAO is then checked
                        // separately, because a non-nullable provision must never return null.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "appDatabase");
                        Object customProfileDao = database.customProfileDao();
                        if (customProfileDao == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        }
                        return customProfileDao;
                    }
                    case 28: {
                        // Each call builds a new Room database named "app_db" on the application
                        // context. Reuse relies on the caller caching the result.
                        return (AppDatabase) Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), AppDatabase.class, "app_db").build();
                    }
                    default:
                        // Any index outside 0 to 28 ends here.
                        throw new AssertionError(index);
                }
            }
        }
    }
}
