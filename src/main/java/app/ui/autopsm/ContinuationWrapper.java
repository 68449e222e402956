/*
 * Continuation for a suspending DispatchingCollector.process call. When resumed, it stores the
 * result, marks the label, and calls process again with a null value and itself as the
 * continuation. The caller's continuation is kept by ContinuationImpl.
 */
package app.ui.autopsm;

import app.listeners.DispatchingCollector;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public final DispatchingCollector collector;

    public ContinuationWrapper(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the suspended collector.
        this.label |= Integer.MIN_VALUE;
        return this.collector.process(null, this);
    }
}
