package app.work2;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Collects a periodic work request's spec, tags and intervals, then builds the real request. */
public final class PeriodicRequestBuilder {
    public static final class Spec {
        public Constraints constraints = Constraints.NONE;
        public Data input = Data.EMPTY;
    }

    public final Class<? extends ListenableWorker> workerClass;
    public final long repeatInterval;
    public final TimeUnit repeatUnit;
    public long flexInterval = -1L;
    public TimeUnit flexUnit;
    public final Spec workSpec = new Spec();
    public final Set<String> tags = new LinkedHashSet<>();

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatUnit) {
        this.workerClass = workerClass;
        this.repeatInterval = repeatInterval;
        this.repeatUnit = repeatUnit;
    }

    public PeriodicRequestBuilder setFlexInterval(long interval, TimeUnit unit) {
        this.flexInterval = interval;
        this.flexUnit = unit;
        return this;
    }

    public PeriodicRequestBuilder getThis() {
        return this;
    }

    public PeriodicWorkRequest build() {
        PeriodicWorkRequest.Builder builder = flexInterval >= 0
                ? new PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatUnit, flexInterval, flexUnit)
                : new PeriodicWorkRequest.Builder(workerClass, repeatInterval, repeatUnit);
        builder.setConstraints(workSpec.constraints).setInputData(workSpec.input);
        for (String tag : tags) {
            builder.addTag(tag);
        }
        return builder.build();
    }
}
