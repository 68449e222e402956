/*
 * Keeps the state of a suspended DispatchingCollector.h call. When resumed it stores the result,
 * sets the sign bit of label and calls h again, passing itself as the continuation.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

/**
 * Continuation of the suspending {@link DispatchingCollector#h} call.
 */
public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public ResultContinuation2(DispatchingCollector $receiver, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
         this.result = result;
         this.label |= Integer.MIN_VALUE;
         return owner.h(null, this);
    }
}
