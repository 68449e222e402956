/*
 * Frame for a suspended DispatchingCollector.process call: when resumed, it saves the result and
 * calls process again with a null first argument and itself.
 */
package data;

import app.listeners.DispatchingCollector;

public final class HandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DispatchingCollector owner;
    public Object value;
    public int resultFlags;

    public HandlerContinuation(DispatchingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the top bit of resultFlags without touching the lower bits.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
