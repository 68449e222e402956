/*
 * Holds the resume state for a suspending call on PrefsListCollector. Besides result and label it
 * has L$0 and I$0 slots, and each resume re-enters this$0.h with this object.
 */
package app.prefs;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector L$0;
    public int I$0;
    public final /* synthetic */ PrefsListCollector this$0;

    public FlowCollectContinuation(PrefsListCollector prefsListCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = prefsListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set and its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.h(null, this);
    }
}
