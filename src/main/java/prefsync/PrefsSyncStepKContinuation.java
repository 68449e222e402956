/*
 * Continuation for a paused SettingsFlowCollector.emit call, with the caller's completion handed
 * to the ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepKContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepKContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // label gets its top bit set and result holds the resumed value, and then emit is
        // re-entered with this continuation and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
