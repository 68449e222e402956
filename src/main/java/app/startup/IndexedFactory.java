package app.startup;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.result.ApiClient;
import app.prefs.MainController;
import com.brabetra.gmh.data.workers.KapWorker;
import com.brabetra.gmh.data.workers.ProfilePostWorker;
import com.brabetra.gmh.data.workers.UpdateChecker;

/** Builds worker sub (0 KapWorker, 1 ProfilePostWorker, 2 UpdateChecker) with what the DI graph gives it. */
public final class IndexedFactory {
    public final FactoryProvider provider;
    public final int sub;

    public IndexedFactory(FactoryProvider provider, int sub) {
        this.provider = provider;
        this.sub = sub;
    }

    public ListenableWorker create(Context context, WorkerParameters params) {
        AppComponent2 component = provider.component;
        switch (sub) {
            case 0: {
                KapWorker worker = new KapWorker(context, params, (MainController) component.providerF.get());
                worker.getBackendData = (ApiClient) component.providerZ.get();
                return worker;
            }
            case 1: {
                ProfilePostWorker worker = new ProfilePostWorker(context, params, (MainController) component.providerF.get());
                worker.bendApi = (ApiClient) component.providerZ.get();
                worker.profilesRepo = new repo.ProfilesRepo(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder), (j1.f_2) component.profileDataStoreProvider.get());
                worker.loaderStatusRepo = new status.LoaderStatusRepo((j1.f_2) component.mainDataStoreProvider.get());
                return worker;
            }
            default: {
                UpdateChecker worker = new UpdateChecker(context, params);
                worker.updateRepo = component.createBackupManager();
                return worker;
            }
        }
    }
}
