/*
 * Holds the resume state for a suspending call on DispatchingCollector. Resuming keeps the value
 * in result, sets the top bit of label and calls this$0.h with null and this object.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

public final class ValueCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ DispatchingCollector this$0;

    public ValueCallContinuation(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
