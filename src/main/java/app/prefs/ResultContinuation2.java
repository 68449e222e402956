package app.prefs;

import app.listeners.DispatchingCollector;

/**
 * Continuation of the suspending {@link DispatchingCollector#h} call.
 */
public final class ResultContinuation2 extends he.c_2 {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public ResultContinuation2(DispatchingCollector $receiver, fe.d_2 $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object r(Object result) {
         this.result = result;
         // As in the Kotlin coroutine pattern, the sign bit marks a resume when h is re-entered
         // with this continuation.
         this.label |= Integer.MIN_VALUE;
         return owner.h(null, this);
    }
}
