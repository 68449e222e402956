/*
 * Holds a suspended SettingsFlowCollector.emit call and links it to the caller's completion
 * through the ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is re-entered with this object and a null value,
        // and result keeps the value it was resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
