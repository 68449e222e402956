/*
 * Holds the resume state for a suspending call on DispatchingCollector. On resume it saves the
 * delivered value, sets the top bit of label and re-enters this$0.h with null and itself.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

public final class ValueCallContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ DispatchingCollector this$0;

    public ValueCallContinuationB(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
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
