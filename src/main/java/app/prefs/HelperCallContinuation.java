/*
 * Holds the resume state for a suspending emit on TileEnabledFlow. Resuming stores the value in
 * result, sets the top bit of label and calls this$0.emit with null and this object.
 */
package app.prefs;

public final class HelperCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ TileEnabledFlow this$0;

    public HelperCallContinuation(TileEnabledFlow tileEnabledFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = tileEnabledFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
