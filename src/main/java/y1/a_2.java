package y1;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import app.startup.IndexedFactory;
import dagger.internal.Provider;

/** The app's worker factory: the DI graph's worker factories keyed by worker class name. */
public final class a_2 extends WorkerFactory {
    private final Map<String, Provider> factories;

    public a_2(Map<String, Provider> factories) {
        this.factories = factories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        Provider provider = factories.get(workerClassName);
        // Unknown workers are left to WorkManager's default factory.
        return provider == null ? null : ((IndexedFactory) provider.get()).create(appContext, workerParameters);
    }
}
