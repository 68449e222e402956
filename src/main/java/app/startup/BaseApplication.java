/*
 * Base Application that owns the Hilt application component and fills GmhApp's fields from it on
 * the first onCreate. ApplicationComponentManager builds the component through
 * AppComponentSupplier on the first request and returns the same one afterwards. onCreate casts it
 * to AppComponent2 and reads its providers and create methods directly. It then registers three
 * worker factories keyed by class name and finally delegates to Application.onCreate.
 */
package app.startup;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import android.app.Application;

import com.brabetra.gmh.application.GmhApp;

import java.util.Collections;
import java.util.Map;

import app.battery2.BatteryMonitor;
import app.doze.DisplaySettingsObserver;
import app.flow.AppPrefsHelper;
import app.prefs.AutoSensorsRepository;
import app.prefs.DarkModeManager;
import app.prefs.MainController;
import app.prefs.SettingsController;
import data.ScopedProducer;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Set before injection begins, so a repeated onCreate skips the injection but still reaches
     * super.onCreate.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new AppComponentSupplier(this));

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    // Injects the application's fields once, before Application.onCreate runs.
    @Override
    public void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            AppInjector injector = (AppInjector) this.componentHolder.generatedComponent();
            // This cast requires the concrete application to be GmhApp; any other subclass fails
            // here with ClassCastException.
            GmhApp app = (GmhApp) this;
            AppComponent2 c = (AppComponent2) injector;
            // Provider-backed fields get whatever their binding returns. The create calls, such as
            // createNotifier, createUploader, createAnalytics and createSyncTask, each build new
            // objects here.
            app.appPrefsRepo = (DarkModeManager) c.providerM.get();
            app.settingsRepo = (AutoSensorsRepository) c.providerV.get();
            app.deviceSettingsObserver = (DisplaySettingsObserver) c.providerY.get();
            app.loaderStatusRepo = c.createNotifier();
            app.componentSettings = c.createUploader();
            app.prefsState = (MainController) c.providerF.get();
            app.featureRepo = (SettingsController) c.providerK.get();
            app.licenseStore = c.createAnalytics();
            app.appConfig = (BatteryMonitor) c.providerJ.get();
            app.taskRepo = new AppPrefsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(c.contextHolder), (ScopedProducer) c.providerE.get(), 1);
            app.sensorSettings = c.createSyncTask();
            // Worker factories keyed by worker class name.
            MapBuilder<String, Provider> mapBuilder = MapBuilder.newMapBuilder(3);
            Provider kapWorkerProvider = c.providerAa;
            mapBuilder.put("com.brabetra.gmh.data.workers.KapWorker", kapWorkerProvider);
            mapBuilder.put("com.brabetra.gmh.data.workers.ProfilePostWorker", c.providerBb);
            mapBuilder.put("com.brabetra.gmh.data.workers.UpdateChecker", c.providerCc);
            Map workers = mapBuilder.build();
            // The worker map is wrapped read-only before it is stored on the application.
            Map map = workers.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(workers);
            app.sensorSettingsHolder = new y1.a_2(map);
        }
        super.onCreate();
    }
}
