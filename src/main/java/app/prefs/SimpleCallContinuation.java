/*
 * Holds the resume state for ProfileSettingsManager.applyFloatSize. Resuming stores the delivered
 * value in result, sets the top bit of label and calls applyFloatSize again with this object.
 */
package app.prefs;

public final class SimpleCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ProfileSettingsManager this$0;

    public SimpleCallContinuation(ProfileSettingsManager profileSettingsManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileSettingsManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyFloatSize(this);
    }
}
