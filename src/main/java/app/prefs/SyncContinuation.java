/*
 * Resume frame for DispatchingCollector.h. On resume it saves the result, sets the top bit of
 * label, and re-enters owner.h with a null first argument.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public SyncContinuation(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
