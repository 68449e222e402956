package k5;

import java.util.concurrent.Executor;

/** Shrunk name the decompiled code calls for androidx.work.DirectExecutor. */
public final class m_2 {
    public static final Executor INSTANCE = androidx.work.DirectExecutor.INSTANCE;

    private m_2() {
    }
}
