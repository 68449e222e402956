/*
 * Continuation for a suspended SettingsFlowCollector.emit call, linked to the caller's completion
 * through the ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepHContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepHContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the value it was resumed with, sets the top bit of label, and re-enters
        // owner.emit with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
