/*
 * Base class for quick-settings tiles that fill their fields by hand from a Hilt service
 * component. variant selects the subclass. With 0, onCreate treats the service as QSTileMinMaxHz
 * and sets its refresh-rate controller. With any other value, it treats the service as QSTileResSw
 * and builds its state holder, preference repository, resolution switcher and display info. The
 * cast to the subclass fails with ClassCastException when the variant does not match. The
 * component manager is created lazily, and injection runs once before super.onCreate.
 */
package app.quicksettings;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.content.Context;
import android.service.quicksettings.TileService;

import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz;
import com.brabetra.gmh.ui.qstiles.QSTileResSw;

import app.quicksettings.MinMaxHzTileInjector;
import app.battery2.DisplayInfo;
import app.battery2.RefreshRateController;
import app.delegate.resolution.MultiDelegate;
import app.http.holders.CompatAdapter;
import app.prefs.ProfileController;
import app.startup.AppComponent2;
import app.startup.CoreComponent;
import app.worker.AppStateHolder;

public abstract class InjectedTileService extends TileService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager lazyComponent;
    public final Object lock = new Object();
    public final int variant;
    public boolean created = false;

    public InjectedTileService(int v) {
        this.variant = v;
    }

    // lazy component logic ---------------------------------------

    private Object getOrCreateComponent() {
        // Double-checked locking: the volatile field is read without the lock, the lock is taken
        // only while the field is null, and the second check stops two threads from each creating
        // a manager.
        if (this.lazyComponent == null) {
            synchronized (this.lock) {
                if (this.lazyComponent == null) {
                    this.lazyComponent = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return this.lazyComponent.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        // Both branches create and return the component in the same way.
        switch (this.variant) {
            case 0:
                return getOrCreateComponent();
            default:
                if (this.lazyComponent == null) {
                    synchronized (this.lock) {
                        if (this.lazyComponent == null) {
                            this.lazyComponent = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                        }
                    }
                }
                return this.lazyComponent.generatedComponent();
        }
    }

    // lifecycle ---------------------------------------

    @Override
    public void onCreate() {
        switch (variant) {
            case 0:
                // The created flag makes injection run once per instance, before the platform's
                // onCreate.
                if (!this.created) {
                    this.created = true;
                    MinMaxHzTileInjector component = (MinMaxHzTileInjector) this.generatedComponent();
                    QSTileMinMaxHz svc = (QSTileMinMaxHz) this;
                    // The controller is taken from the settings field of the object the
                    // refresh-rate applier provider returns.
                    svc.refreshRatesSettings = (RefreshRateController)
                            ((app.battery2.RefreshRateSettings) ((CoreComponent) component).appComponent.refreshRateApplierProvider.get()).settings;
                }
                super.onCreate();
                break;
            default:
                if (!this.created) {
                    this.created = true;
                    ResSwTileInjector hiltComponent1 = (ResSwTileInjector) this.generatedComponent();
                    QSTileResSw svc = (QSTileResSw) this;
                    CoreComponent coreComponent = (CoreComponent) hiltComponent1;
                    AppComponent2 appComponent = coreComponent.appComponent;
                    // One application context, taken from the component's context holder, is
                    // shared by the state holder, its profile controller and the resolution
                    // switcher.
                    Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
                    svc.viewModelLazy = new AppStateHolder(
                            appContext,
                            new CompatAdapter(
                                    new ProfileController(appContext,
                                            (j1.f_2) appComponent.profileDataStoreProvider.get()),
                                    (j1.f_2) appComponent.preferencesDataStoreProvider.get()),
                            (app.battery.RefreshRateController) appComponent.refreshRateControllerProvider.get(),
                            new MultiDelegate((DisplayInfo) appComponent.displayInfoProvider.get()),
                            (DisplayInfo) appComponent.displayInfoProvider.get());
                    AppComponent2 appComponentForPrefs = coreComponent.appComponent;
                    // This is a separate ProfileController backed only by the preferences data
                    // store, distinct from the one wrapped in the CompatAdapter above.
                    svc.resoSwitchPrefsRepo = new ProfileController(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentForPrefs.contextHolder),
                            (j1.f_2) appComponentForPrefs.preferencesDataStoreProvider.get());
                    svc.settingsRepo = new app.memory.ResolutionSwitcher(appContext);
                    svc.displayInfo = (DisplayInfo) appComponent.displayInfoProvider.get();
                }
                super.onCreate();
        }
    }
}
