/*
 * Holds the resume state for BackgroundSyncManager.syncEnabledState. Resuming keeps the delivered
 * value in result, sets the top bit of label and calls syncEnabledState again with this object.
 */
package app.prefs;

public final class ServiceCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ BackgroundSyncManager this$0;

    public ServiceCallContinuation(BackgroundSyncManager backgroundSyncManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = backgroundSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncEnabledState(this);
    }
}
