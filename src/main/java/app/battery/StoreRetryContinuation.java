/*
 * Holds resume state for process; invokeSuspend saves the resume value and re-enters process with
 * this same object.
 */
package app.battery;

import app.listeners.DispatchingCollector;

/** Continuation state for {@link DispatchingCollector#process}. */
public final class StoreRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector store;

    public StoreRetryContinuation(DispatchingCollector store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resume, so process reuses this object instead of wrapping
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return store.process(null, this);
    }
}
