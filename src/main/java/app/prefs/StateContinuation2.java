/*
 * Resumption state for DispatchingCollector.process, like ResultContinuation. Resuming stores the
 * value, sets the sign bit of label and re-enters process with null and this continuation, which
 * carries on from the saved label.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation2 extends ContinuationImpl {
    public int label;

    public final DispatchingCollector this$0;
    public Object result;

    public StateContinuation2(DispatchingCollector dispatchingCollector, Continuation completion) {
        super(completion);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
