/*
 * Wraps an upstream Flow so that collecting it passes the downstream collector through a
 * SuspendDispatch whose mode comes from index. The wrapper holds no other state. Each collect call
 * builds a new SuspendDispatch around the given collector, collects upstream with it, and reports
 * completion back in the coroutine protocol. The index is fixed per instance, so one IndexedFlow
 * always uses the same dispatch mode.
 */
package app.rates;

import app.prefs.SuspendDispatch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    /**
     * Selects the SuspendDispatch mode. Indexes 0 to 7 map to modes 7 to 14, indexes 8 to 12 map
     * to modes 16 to 20, and any other value, negative ones included, maps to 21. For example,
     * index 3 gives mode 10 and index 9 gives mode 17.
     */
    public final int index;
    public final Flow upstream;

    /**
     * The index is not range-checked; values outside 0 to 12 all take the default branch.
     */
    public IndexedFlow(Flow upstream, int i) {
        this.index = i;
        this.upstream = upstream;
    }

    /**
     * If upstream.collect returns COROUTINE_SUSPENDED, that marker is passed back so the caller
     * suspends and is resumed later through continuation. Any other return means upstream finished
     * without suspending, and Unit is returned to signal a completed collect. A fresh
     * SuspendDispatch per call means two concurrent collections of the same IndexedFlow do not
     * share one.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (index) {
            case 0: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 7);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 1: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 8);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 2: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 9);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 3: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 10);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 4: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 11);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 5: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 12);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 6: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 13);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 7: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 14);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 8: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 16);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 9: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 17);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 10: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 18);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 11: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 19);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            case 12: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 20);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
            default: {
                SuspendDispatch dispatch = new SuspendDispatch(collector, 21);
                Object o = upstream.collect(dispatch, continuation);
                return o != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : o;
            }
        }
    }
}
