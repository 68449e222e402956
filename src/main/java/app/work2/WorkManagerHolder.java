package app.work2;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

/** The app's handle on WorkManager. */
public final class WorkManagerHolder {
    public final WorkManager workManager;

    private WorkManagerHolder(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManagerHolder getInstance(Context context) {
        return new WorkManagerHolder(WorkManager.getInstance(context));
    }

    public static WorkManagerHolder getInstance() {
        return new WorkManagerHolder(WorkManager.getInstance());
    }

    public Operation enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        return workManager.enqueueUniquePeriodicWork(name, policy, request);
    }
}
