/*
 * Continuation that resumes a suspending SuspendDispatch.invoke call: it records the resumed
 * value, then calls invoke again with itself, passing null as the first argument.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.prefs.SuspendDispatch;

public final class SuspendCallA extends ContinuationImpl {

    public final SuspendDispatch owner;
    public Object result;
    public int labelBits;

    public SuspendCallA(SuspendDispatch owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so the callee can tell it apart from a fresh
        // call and reuse the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
