/*
 * Holds the resume state for a suspending call on PreferenceLoader. Each resume stores the
 * incoming value and re-enters this$0.h with this object.
 */
package app.prefs;

public final class CallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ PreferenceLoader this$0;

    public CallContinuation(PreferenceLoader preferenceLoader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
