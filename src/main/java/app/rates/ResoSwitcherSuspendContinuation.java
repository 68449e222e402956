/*
 * Continuation frame for the repository's suspending invoke. Resuming stores the result, sets the
 * top bit of labelBits, and calls invoke again with this frame so its state machine continues
 * where it suspended.
 */
package app.rates;

import fe.Continuation;

import he.ContinuationImpl;

import app.prefs.SuspendDispatch;

public final class ResoSwitcherSuspendContinuation extends ContinuationImpl {
    public Object lastResult;
    public int labelBits;
    public final SuspendDispatch repository;

    public ResoSwitcherSuspendContinuation(SuspendDispatch repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override // he.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
