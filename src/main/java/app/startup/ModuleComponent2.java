/*
 * View-model component that carries the AppComponent2, the activity-retained ServiceComponent and
 * the SavedStateHandle for one view model. It exposes twenty-six ModuleProvider instances, indices
 * 0 to 25, through Hilt's view-model factory map. The providers are not wrapped in DoubleCheck or
 * SingleCheck, so each get builds a new view model. ModuleProvider does the building and calls
 * back into the create methods here and into the parent components, and those create methods
 * return a new object on every call.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Collections;
import java.util.Map;

import dagger.hilt.internal.GeneratedComponent;

import android.content.Context;

import app.http.holders.CompatAdapter;
import app.prefs.DataStorePrefs;
import app.prefs.MainController;
import app.prefs.PowerSaveSettings;
import app.prefs.ProfileController;
import app.prefs.ProfileSettingsManager;
import data.ScopedProducer;

public final class ModuleComponent2 implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    public final AppComponent2 appComponent;
    /**
     * The SavedStateHandle handed to the view models at indices 9 and 19.
     */
    public final SavedStateHandle stateHolder;
    /**
     * providerA to providerZ carry indices 0 to 25 in letter order, and the index picks the case
     * in ModuleProvider.get.
     */
    public final ModuleProvider providerA;
    public final ModuleProvider providerB;
    public final ModuleProvider providerC;
    public final ModuleProvider providerD;
    public final ModuleProvider providerE;
    public final ModuleProvider providerF;
    public final ModuleProvider providerG;
    public final ModuleProvider providerH;
    public final ModuleProvider providerI;
    public final ModuleProvider providerJ;
    public final ModuleProvider providerK;
    public final ModuleProvider providerL;
    public final ModuleProvider providerM;
    public final ModuleProvider providerN;
    public final ModuleProvider providerO;
    public final ModuleProvider providerP;
    public final ModuleProvider providerQ;
    public final ModuleProvider providerR;
    public final ModuleProvider providerS;
    public final ModuleProvider providerT;
    public final ModuleProvider providerU;
    public final ModuleProvider providerV;
    public final ModuleProvider providerW;
    public final ModuleProvider providerX;
    public final ModuleProvider providerY;
    public final ModuleProvider providerZ;

    /**
     * Every provider gets the same appComponent this component stores, so inside ModuleProvider,
     * appComponent and moduleComponent.appComponent are one object. serviceComponent is not kept
     * here; it only reaches the providers, which read its secondProvider and thirdProvider.
     */
    public ModuleComponent2(AppComponent2 appComponent, final ServiceComponent serviceComponent, SavedStateHandle stateHolder) {
        this.appComponent = appComponent;
        this.stateHolder = stateHolder;
        this.providerA = new ModuleProvider(appComponent, serviceComponent, this, 0);
        this.providerB = new ModuleProvider(appComponent, serviceComponent, this, 1);
        this.providerC = new ModuleProvider(appComponent, serviceComponent, this, 2);
        this.providerD = new ModuleProvider(appComponent, serviceComponent, this, 3);
        this.providerE = new ModuleProvider(appComponent, serviceComponent, this, 4);
        this.providerF = new ModuleProvider(appComponent, serviceComponent, this, 5);
        this.providerG = new ModuleProvider(appComponent, serviceComponent, this, 6);
        this.providerH = new ModuleProvider(appComponent, serviceComponent, this, 7);
        this.providerI = new ModuleProvider(appComponent, serviceComponent, this, 8);
        this.providerJ = new ModuleProvider(appComponent, serviceComponent, this, 9);
        this.providerK = new ModuleProvider(appComponent, serviceComponent, this, 10);
        this.providerL = new ModuleProvider(appComponent, serviceComponent, this, 11);
        this.providerM = new ModuleProvider(appComponent, serviceComponent, this, 12);
        this.providerN = new ModuleProvider(appComponent, serviceComponent, this, 13);
        this.providerO = new ModuleProvider(appComponent, serviceComponent, this, 14);
        this.providerP = new ModuleProvider(appComponent, serviceComponent, this, 15);
        this.providerQ = new ModuleProvider(appComponent, serviceComponent, this, 16);
        this.providerR = new ModuleProvider(appComponent, serviceComponent, this, 17);
        this.providerS = new ModuleProvider(appComponent, serviceComponent, this, 18);
        this.providerT = new ModuleProvider(appComponent, serviceComponent, this, 19);
        this.providerU = new ModuleProvider(appComponent, serviceComponent, this, 20);
        this.providerV = new ModuleProvider(appComponent, serviceComponent, this, 21);
        this.providerW = new ModuleProvider(appComponent, serviceComponent, this, 22);
        this.providerX = new ModuleProvider(appComponent, serviceComponent, this, 23);
        this.providerY = new ModuleProvider(appComponent, serviceComponent, this, 24);
        this.providerZ = new ModuleProvider(appComponent, serviceComponent, this, 25);
    }

    /**
     * Fetches the data store, DataStorePrefs and MainController in that order, then passes them as
     * context, store, controller, prefs. ServiceProvider case 8 builds the same
     * ProfileSettingsManager inline.
     */
    public final ProfileSettingsManager createSourceFactory() {
        AppComponent2 appComponent = this.appComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        ScopedProducer dataStore = (ScopedProducer) appComponent.providerE.get();
        DataStorePrefs dataStorePrefs = (DataStorePrefs) appComponent.providerI.get();
        MainController mainController = (MainController) appComponent.providerF.get();
        return new ProfileSettingsManager(context, dataStore, mainController, dataStorePrefs);
    }

    /**
     * Builds a new PowerSaveSettings, then calls providerJ.get only for its effect before
     * returning, as AppComponent2.createLoader does.
     */
    public final PowerSaveSettings createStorage() {
        PowerSaveSettings storage = new PowerSaveSettings((ScopedProducer) this.appComponent.providerE.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextHolder));
        this.appComponent.providerJ.get();
        return storage;
    }

    /**
     * Each call makes its own ProfileController through createFetcher and pairs it with the second
     * data store, providerH.
     */
    public final CompatAdapter createPager() {
        return new CompatAdapter(createFetcher(), (ScopedProducer) this.appComponent.providerH.get());
    }

    /**
     * Unlike AppComponent2.createLoader, this does not touch providerJ.
     */
    public final ProfileController createFetcher() {
        return new ProfileController(ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextHolder), (ScopedProducer) this.appComponent.providerE.get());
    }

    /**
     * Keys are the view models' class names as strings. LazyClassKeyMap.of lets Hilt look them up
     * by Class through the class name, so no class is loaded to build the map. Key order follows
     * provider index: for example, app.main.MainViewModel maps to providerR, index 17, which
     * ModuleProvider.get answers with case 17.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        MapBuilder map = MapBuilder.newMapBuilder(25);
        map.put("actions.UpdateViewModel", providerA);
        map.put("app.resize.ForceResizeViewModel", providerB);
        map.put("fb.AodHzViewModel", providerC);
        map.put("app.ui.fragment.RepoViewModel", providerD);
        map.put("app.ui.autopsm.AutoPsmViewModel", providerE);
        map.put("app.settings.RepoViewModel", providerF);
        map.put("app.profilecontrol.ProfileControlViewModel", providerG);
        map.put("app.doze2.DozeViewModel", providerH);
        map.put("app.doze2.DozeController", providerI);
        map.put("app.doze2.DozeWhiteViewModel", providerJ);
        map.put("app.rates.RefreshRateViewModel", providerK);
        map.put("app.rates.PermissionsViewModel", providerL);
        map.put("app.rates.TweaksViewModel", providerM);
        map.put("app.brimeno.DisplayProfilesViewModel", providerN);
        map.put("app.qstile2.QsTilesModel", providerO);
        map.put("telvatec.PowerSavingViewModel", providerP);
        map.put("app.info.InfoViewModel", providerQ);
        map.put("app.main.MainViewModel", providerR);
        map.put("app.netspeed.ui.NetSpeedViewModel", providerS);
        map.put("app.perapp.PerAppViewModel", providerT);
        map.put("app.mirafen.BatteryTileViewModel", providerU);
        map.put("app.ui.fragment.ModsViewModel", providerV);
        map.put("app.qstile.QsTileViewModel", providerW);
        map.put("app.resolution.ui.ResolutionRepoViewModel", providerX);
        map.put("app.profiles.DevProfilesViewModel", providerY);
        map.put("app.ui.autosync.AutoSyncViewModel", providerZ);
        return LazyClassKeyMap.of(map.build());
    }

    /**
     * Empty, because none of the view models above is registered with an assisted factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
