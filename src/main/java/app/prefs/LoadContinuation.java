/*
 * Resume frame for SuspendDispatch.h. invokeSuspend saves the result, sets the top bit of label,
 * and calls owner.h(null, this) again.
 */
package app.prefs;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch owner;

    public LoadContinuation(SuspendDispatch suspendDispatch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits are kept, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
