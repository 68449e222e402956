/*
 * Continuation frame for DispatchCollector.emit. On resumption it keeps the delivered result, sets
 * the sign bit of label, and calls emit again with a null value so that emit carries on from its
 * saved state.
 */
package app.ui.fragment;

import app.flow.DispatchCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public final DispatchCollector this$0;
    public int label;
    public Object result;

    public ResumeContinuation(DispatchCollector dispatchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended emit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
