/*
 * Stands for a suspended SettingsFlowCollector.emit call and chains to the caller's completion via
 * the ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepJContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepJContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming saves the incoming value in result and sets the top bit of label, and then
        // owner.emit runs again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
