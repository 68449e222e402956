/*
 * Holds the resume state for PerAppProfileRepo.observeLbsFlow. Resuming stores the incoming value
 * in result, sets the top bit of label and calls observeLbsFlow again with this object.
 */
package app.prefs;

public final class SecondCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PerAppProfileRepo this$0;

    public SecondCallContinuation(PerAppProfileRepo perAppProfileRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = perAppProfileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeLbsFlow(this);
    }
}
