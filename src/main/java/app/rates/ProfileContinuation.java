/*
 * Holds a suspended SuspendDispatch call's state: r stores the resumed value, sets the sign bit of
 * stateBits to mark a resumption, and calls invoke(null, this) on the repository.
 */
package app.rates;

import app.prefs.SuspendDispatch;

public final class ProfileContinuation extends he.c_2 {
    public final SuspendDispatch repository;
    public Object result;

    public int stateBits;
    public ProfileContinuation(SuspendDispatch suspendDispatch, fe.d_2 continuation) {
        super(continuation);
        this.repository = suspendDispatch;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
