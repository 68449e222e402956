/*
 * Continuation for DispatchingCollector.process. When resumed it stores the result, sets the sign
 * bit of label and calls process again with itself, as Kotlin's suspend state machines do to mark
 * a resumption.
 */
package app.battery;

import app.listeners.DispatchingCollector;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public SuspendContinuation(DispatchingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
