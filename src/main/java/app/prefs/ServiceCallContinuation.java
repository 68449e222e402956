package app.prefs;

/**
 * Suspension frame for BackgroundSyncManager.syncEnabledState. The sign bit set on resume marks
 * re-entry.
 */
public final class ServiceCallContinuation extends he.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ BackgroundSyncManager this$0;

    public ServiceCallContinuation(BackgroundSyncManager backgroundSyncManager, he.c_2 continuation) {
        super(continuation);
        this.this$0 = backgroundSyncManager;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncEnabledState(this);
    }
}
