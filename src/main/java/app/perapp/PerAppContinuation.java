/*
 * Resume hook for a suspending call on SuspendDispatch. When resumed, it stores the delivered
 * result, sets the sign bit of flags and re-enters repository.invoke(null, this), passing itself
 * along.
 */
package app.perapp;

import app.prefs.SuspendDispatch;

public final class PerAppContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public final SuspendDispatch repository;
    public Object result;

    public PerAppContinuation(SuspendDispatch suspendDispatch, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
