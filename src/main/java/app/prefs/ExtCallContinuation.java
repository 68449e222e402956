/*
 * Holds the resume state for a suspending call on ExtCollector. Resuming saves the incoming value
 * in result and calls this$0.h again with this object.
 */
package app.prefs;

public final class ExtCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ExtCollector this$0;

    public ExtCallContinuation(ExtCollector extCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = extCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
