package app.work2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Cancellation listener of an executor task: marks the task cancelled so it skips its work. */
public final class s_2 implements Runnable {
    public final AtomicBoolean cancelled;
    public final int kind;

    public s_2(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
