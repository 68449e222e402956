/*
 * Holds the suspended state of DispatchingCollector.process. When resumed, it stores the result,
 * sets label's sign bit and calls process again with a null value and itself, so process can carry
 * on from where it stopped.
 */
package actions;

import app.listeners.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AboutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector owner;

    public AboutContinuation(DispatchingCollector iconCache, Continuation completion) {
        super(completion);
        this.owner = iconCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
