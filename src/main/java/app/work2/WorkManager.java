package app.work2;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;

/** The app's handle on androidx.work.WorkManager for one-time work. */
public final class WorkManager {
    public final androidx.work.WorkManager real;

    public WorkManager(androidx.work.WorkManager real) {
        this.real = real;
    }

    /** Enqueues the request as the only work of that name, replacing a pending one. */
    public Operation i(String uniqueWorkName, OneTimeWorkRequest request) {
        return real.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, request.real);
    }
}
