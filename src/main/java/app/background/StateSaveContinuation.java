/*
 * Holds the state of a suspended RefreshRateManager.stopListening call: invokeSuspend stores the
 * resumed value, sets the sign bit of stateBits so the next entry counts as a resumption, and
 * calls stopListening again with itself.
 */
package app.background;

import app.display.RefreshRateManager;

public final class StateSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RefreshRateManager repository;
    public Object result;

    public int stateBits;

    public StateSaveContinuation(RefreshRateManager refreshRateManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = refreshRateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return RefreshRateManager.stopListening(this.repository, this);
    }
}
