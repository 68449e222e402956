/*
 * Continuation that re-enters DispatchingCollector.process after a suspension. It stores the
 * resumed value and sets label's top bit, the flag Kotlin's coroutine state machines use to mark a
 * resumption.
 */
package app.doze2;

import app.listeners.DispatchingCollector;

public final class DozeModeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DispatchingCollector source;
    public int label;
    public Object result;

    public DozeModeContinuation(DispatchingCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return source.process(null, DozeModeContinuation.this);
    }
}
