/*
 * Resume frame used by SuspendDispatch.emit. It keeps the incoming result, marks label with the
 * top bit so emit knows it is resuming, and calls emit again with this frame.
 */
package app.rates;

import app.prefs.SuspendDispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch source;

    public SuspendContinuation(SuspendDispatch source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit((Object) null, this);
    }
}
