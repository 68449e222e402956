/*
 * Saves the state of a suspended StringSetUpdater.emit call. On resume it records the result, sets
 * the sign bit of label and re-enters emit with itself.
 */
package app.prefs;

/**
 * Continuation of the suspending {@link StringSetUpdater#h} call.
 */
public final class PrefsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StringSetUpdater owner;

    public PrefsContinuation(StringSetUpdater $receiver, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
         this.result = result;
         this.label |= Integer.MIN_VALUE;
         return owner.emit(null, this);
    }
}
