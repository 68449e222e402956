/*
 * Records a suspended SettingsFlowCollector.emit call; the completion passed in is handed to the
 * ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepIContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepIContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before emit is re-entered with this object and a null value, result takes the resumed
        // value and label gets its top bit set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

}
