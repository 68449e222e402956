/*
 * Captures a suspended SettingsFlowCollector.emit call so it can continue later; completion goes
 * to the ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepGContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepGContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is kept in result, and label gets its top bit set before owner.emit is
        // re-entered with a null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
