/*
 * Activity-scoped dependency component, created by ServiceComponent's activity builder with that
 * component as its parent. It hands out the view-model factory and builds fragment components.
 * Four UI helper objects are held as lazily created, once-per-component providers. Fragments get a
 * ModuleComponent that delegates back here for its factory, and registry() builds that factory
 * from a fixed set of view-model class names.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponent;

import app.flow.AppPrefsHelper;
import app.viewmodel.KeyRegistry;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;

/**
 * Activity-level component built from the module and a ServiceComponent; Hilt's managers reach it
 * through the entry points it implements.
 */
public final class AppComponent implements DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ActivityComponent, GeneratedComponent,
        telvatec.KeepModeComponent, mainui.MainComponent, netspeedui.NetSpeedComponent, perappui.PerAppComponent, prefsui.PrefsComponent, languageui.LanguageComponent {
    public final AppComponent appComponent;
    public final ServiceComponent coreComponent;
    public final Provider networkProvider;
    public final Provider cacheProvider;
    public final Provider contextProvider;
    public final Provider fileProvider;
    public final AppComponent2 appModule;

    public AppComponent(AppComponent2 appModule, ServiceComponent serviceComponent) {
        this.appComponent = this;
        this.appModule = appModule;
        this.coreComponent = serviceComponent;
        // DoubleCheck makes each IndexedProvider's object on the first get and returns that same
        // instance afterwards for this component's lifetime. Indices 0 to 3 give the doze history
        // adapter, the doze white-list adapter, the language adapter and the reorder controller,
        // whatever the field names suggest.
        this.contextProvider = DoubleCheck.provider(new IndexedProvider(0));
        this.fileProvider = DoubleCheck.provider(new IndexedProvider(1));
        this.networkProvider = DoubleCheck.provider(new IndexedProvider(2));
        this.cacheProvider = DoubleCheck.provider(new IndexedProvider(3));
    }

    public final DefaultViewModelFactories.InternalFactoryFactory registry() {
        MapBuilder<String, Boolean> gMap = MapBuilder.newMapBuilder(25);
        // Only the keys matter; every value is TRUE.
        Boolean bool = Boolean.TRUE;
        gMap.put("actions.UpdateViewModel", bool);
        gMap.put("app.resize.ForceResizeViewModel", bool);
        gMap.put("fb.AodHzViewModel", bool);
        gMap.put("app.ui.fragment.RepoViewModel", bool);
        gMap.put("app.ui.autopsm.AutoPsmViewModel", bool);
        gMap.put("app.settings.RepoViewModel", bool);
        gMap.put("app.profilecontrol.ProfileControlViewModel", bool);
        gMap.put("app.doze2.DozeViewModel", bool);
        gMap.put("app.doze2.DozeController", bool);
        gMap.put("app.doze2.DozeWhiteViewModel", bool);
        gMap.put("app.rates.RefreshRateViewModel", bool);
        gMap.put("app.rates.PermissionsViewModel", bool);
        gMap.put("app.rates.TweaksViewModel", bool);
        gMap.put("app.brimeno.DisplayProfilesViewModel", bool);
        gMap.put("app.qstile2.QsTilesModel", bool);
        gMap.put("telvatec.PowerSavingViewModel", bool);
        gMap.put("app.info.InfoViewModel", bool);
        gMap.put("app.main.MainViewModel", bool);
        gMap.put("app.netspeed.ui.NetSpeedViewModel", bool);
        gMap.put("app.perapp.PerAppViewModel", bool);
        gMap.put("app.mirafen.BatteryTileViewModel", bool);
        gMap.put("app.ui.fragment.ModsViewModel", bool);
        gMap.put("app.qstile.QsTileViewModel", bool);
        gMap.put("app.resolution.ui.ResolutionRepoViewModel", bool);
        gMap.put("app.profiles.DevProfilesViewModel", bool);
        gMap.put("app.ui.autosync.AutoSyncViewModel", bool);
        // Keys are the view-model class names that ModuleComponent2's map serves.
        Map map = gMap.build();
        // LazyClassKeyMap.of lets the class-name string keys be looked up by Class.
        Map keyMap = LazyClassKeyMap.of(map);
        // The map, KeyRegistry and factory are built anew on each call. The KeyRegistry carries
        // the module and the parent ServiceComponent.
        KeyRegistry singletonStore = new KeyRegistry(appModule, coreComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, singletonStore);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No caching here, so every caller gets a new factory from registry().
        return registry();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The builder ignores the fragment it is given. Each build() returns a new ModuleComponent
        // tied to this component and the same module.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new ModuleComponent(appModule, AppComponent.this);
            }
        };
    }

    /**
     * Builds a new AppPrefsHelper on each call from the application context and the main data
     * store, with 0 as the third argument. FactoryProvider case 18 builds one with 1.
     */
    public final AppPrefsHelper appPrefsHelper() {
        return new AppPrefsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule.contextHolder), (j1.f_2) appModule.mainDataStoreProvider.get(), 0);
    }
}
