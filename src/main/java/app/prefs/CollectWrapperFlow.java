package app.prefs;

import kotlin.Unit;

/**
 * Flow that collects its upstream through a {@link StringSetUpdater}.
 */
public final class CollectWrapperFlow implements nh.g_2 {
    public final nh.g_2 upstream;
    public final boolean flag;
    public final String tag;

    public CollectWrapperFlow(nh.g_2 upstream, boolean flag, String tag) {
        this.upstream = upstream;
        this.flag = flag;
        this.tag = tag;
    }

    /**
     * Each collection wraps the collector in a new StringSetUpdater carrying flag and tag.
     */
    @Override
    public final Object b(nh.h_2 collector, fe.d_2 $completion) {
        StringSetUpdater updaterCollector =
                new StringSetUpdater(collector, flag, tag);
        Object collectExecSuccess = upstream.b(updaterCollector, $completion);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other outcome becomes
        // Unit.
        if (collectExecSuccess == ge.a_2.COROUTINE_SUSPENDED) {
            return collectExecSuccess;
        }
        return Unit.INSTANCE;
    }
}
