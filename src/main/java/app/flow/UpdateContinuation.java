/*
 * Saved frame for a suspended DispatchingCollector.process call. Resuming stores the result, sets
 * the sign bit of label, and re-enters process with a null value and this object, which carries
 * its progress.
 */
package app.flow;

import app.listeners.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector owner;

    public UpdateContinuation(DispatchingCollector iconCache, Continuation completion) {
        super(completion);
        this.owner = iconCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
