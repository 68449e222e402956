/*
 * Holds a suspended SettingsFlowCollector.emit call, whose completion is passed to the
 * ContinuationImpl base.
 */
package prefsync;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import kotlin.coroutines.Continuation;

public final class PrefsSyncStepLContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SettingsFlowCollector owner;
    public Object result;
    public int label;

    public PrefsSyncStepLContinuation(SettingsFlowCollector upstream, Continuation completion) {
        super(completion);
        this.owner = upstream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume, the value goes into result and the top bit of label is set before owner.emit
        // is called again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
