/*
 * Holds what a suspended DispatchingCollector.h call needs to continue. On resumption it saves the
 * result, sets the sign bit of label and re-invokes h with itself as the continuation.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

/**
 * Continuation of the suspending {@link DispatchingCollector#h} call.
 */
public final class SettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public SettingsContinuation(DispatchingCollector $receiver, kotlin.coroutines.Continuation $completion) {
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
