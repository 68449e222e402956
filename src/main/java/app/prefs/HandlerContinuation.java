/*
 * Continuation that stores the resumed result, sets the top bit of label and calls
 * DispatchingCollector.process again, passing null and this object, so process runs again with the
 * state saved here.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

public final class HandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final DispatchingCollector handler;
    public Object result;

    public HandlerContinuation(DispatchingCollector handler, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.process(null, this);
    }
}
