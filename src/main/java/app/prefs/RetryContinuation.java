/*
 * Holds the saved state of AppStateController.syncLimit between suspensions; when resumed it
 * stores the result and calls syncLimit again with itself.
 */
package app.prefs;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object result;
    public int setRetryCounter;
    public final AppStateController this$0;

    public RetryContinuation(AppStateController this$0, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit is the Kotlin state-machine marker for a resume rather than a first
        // call.
        this.setRetryCounter |= Integer.MIN_VALUE;
        return this.this$0.syncLimit(0, this);
    }
}
