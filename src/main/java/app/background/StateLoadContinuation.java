/*
 * Holds the state of a suspended RefreshRateManager.applyRefreshRates call: invokeSuspend stores
 * the resumed value, sets the sign bit of stateBits to mark a resumption, and re-enters
 * applyRefreshRates with itself; savedLabel is never written here.
 */
package app.background;

import app.display.RefreshRateManager;

public final class StateLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RefreshRateManager repository;
    public Object result;

    public int savedLabel;

    public int stateBits;

    public StateLoadContinuation(RefreshRateManager refreshRateManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = refreshRateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return RefreshRateManager.applyRefreshRates(this.repository, this);
    }
}
