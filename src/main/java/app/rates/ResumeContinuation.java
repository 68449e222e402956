/*
 * Continuation frame for SuspendDispatch.emit. On resume it stores the result, sets label's top
 * bit as the resume marker, and re-enters emit with itself so emit continues from its saved point.
 */
package app.rates;

import app.prefs.SuspendDispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch source;

    public ResumeContinuation(SuspendDispatch source, Continuation continuation) {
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
