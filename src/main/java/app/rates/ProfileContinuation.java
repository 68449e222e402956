package app.rates;

import app.prefs.SuspendDispatch;

/**
 * Saved state for a suspended SuspendDispatch call, structured like ViewModelContinuation.
 */
public final class ProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendDispatch repository;
    public Object result;

    public int stateBits;
    public ProfileContinuation(SuspendDispatch suspendDispatch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument. Only this object carries state back in.
        return this.repository.invoke(null, this);
    }
}
