package app.work2;

import java.util.concurrent.TimeUnit;

/** Shrunk name the decompiled code uses for androidx.work.OneTimeWorkRequest.Builder. */
public final class b0_2 extends m0_2 {
    public b0_2(Class<? extends androidx.work.ListenableWorker> workerClass) {
        super(workerClass);
    }

    @Override
    public OneTimeWorkRequest a() {
        androidx.work.OneTimeWorkRequest.Builder builder = new androidx.work.OneTimeWorkRequest.Builder(workerClass)
                .setInitialDelay(c.initialDelayMillis, TimeUnit.MILLISECONDS)
                .setConstraints(c.j.real)
                .setInputData(c.e.real);
        for (String tag : d) {
            builder.addTag(tag);
        }
        return new OneTimeWorkRequest(builder.build());
    }
}
