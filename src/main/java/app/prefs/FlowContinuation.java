/*
 * Resume frame for DispatchCollector.h. On resume it saves the result, sets the top bit of label,
 * and re-enters source.h(null, this).
 */
package app.prefs;

import app.flow.DispatchCollector;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchCollector source;

    public FlowContinuation(DispatchCollector dispatchCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = dispatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added, so label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        return this.source.h(null, this);
    }
}
