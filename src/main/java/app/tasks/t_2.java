package app.tasks;

import android.content.Context;

import app.work2.WorkManager;

/** Shrunk name the decompiled code calls for androidx.work.WorkManager.getInstance. */
public final class t_2 {
    private t_2() {
    }

    public static WorkManager a0(Context context) {
        return new WorkManager(androidx.work.WorkManager.getInstance(context));
    }
}
