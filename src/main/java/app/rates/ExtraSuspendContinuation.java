/*
 * Continuation frame for the repository's suspending emit. On resume it stores the delivered
 * result, sets the top bit of labelBits to mark a re-entry, and calls emit again with itself so
 * the state machine continues.
 */
package app.rates;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.prefs.SuspendDispatch;

public final class ExtraSuspendContinuation extends ContinuationImpl {
    public Object lastResult;
    public int labelBits;
    public final SuspendDispatch repository;

    public ExtraSuspendContinuation(SuspendDispatch repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
