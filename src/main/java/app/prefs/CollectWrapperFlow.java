/*
 * Flow wrapper: each collect wraps the caller's collector in a StringSetUpdater built from flag
 * and tag, then collects the upstream into it. Every upstream value therefore passes through that
 * updater before it reaches the caller.
 */
package app.prefs;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects its upstream through a {@link StringSetUpdater}.
 */
public final class CollectWrapperFlow implements Flow {
    public final Flow upstream;
    public final boolean flag;
    public final String tag;

    public CollectWrapperFlow(Flow upstream, boolean flag, String tag) {
        this.upstream = upstream;
        this.flag = flag;
        this.tag = tag;
    }

    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation $completion) {
        StringSetUpdater updaterCollector =
                new StringSetUpdater(collector, flag, tag);
        Object collectExecSuccess = upstream.collect(updaterCollector, $completion);
        // If the upstream suspended, the marker is passed back so the caller suspends as well;
        // otherwise collection has finished and Unit is returned.
        if (collectExecSuccess == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectExecSuccess;
        }
        return Unit.INSTANCE;
    }
}
