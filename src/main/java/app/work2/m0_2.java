package app.work2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Shrunk name the decompiled code uses for androidx.work.WorkRequest.Builder: collects spec and tags, then builds. */
public abstract class m0_2 {
    /** The parts of the work spec the app sets. */
    public static final class Spec {
        public Constraints j = Constraints.j;
        public Data e = Data.EMPTY;
        public long initialDelayMillis;
    }

    public final Class<? extends androidx.work.ListenableWorker> workerClass;
    public final Spec c = new Spec();
    public final Set<String> d = new LinkedHashSet<>();

    protected m0_2(Class<? extends androidx.work.ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    /** setInitialDelay. */
    public final m0_2 e(long duration, TimeUnit unit) {
        c.initialDelayMillis = unit.toMillis(duration);
        return this;
    }

    /** getThis. */
    public final m0_2 d() {
        return this;
    }

    /** build. */
    public abstract Object a();
}
