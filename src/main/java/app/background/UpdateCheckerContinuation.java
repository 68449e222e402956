/*
 * Holds the state of a suspended UpdateChecker.doWork call: invokeSuspend stores the resumed
 * value, sets the sign bit of stateBits to mark a resumption, and calls doWork with itself; the
 * state field is never written here.
 */
package app.background;

import com.brabetra.gmh.data.workers.UpdateChecker;

import app.prefs.UpdateData;

public final class UpdateCheckerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UpdateChecker checker;
    public Object result;

    public int stateBits;
    public UpdateData state;

    public UpdateCheckerContinuation(UpdateChecker updateChecker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.checker = updateChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.checker.doWork(this);
    }
}
