/*
 * Continuation that resumes a suspending SuspendDispatch.invoke call: it stores the resumed value,
 * sets the sign bit of labelBits to mark a resumption, and calls invoke again with null and
 * itself.
 */
package app.perapp;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.prefs.SuspendDispatch;

public final class SuspendCallB extends ContinuationImpl {

    public final SuspendDispatch owner;
    public Object result;
    public int labelBits;

    public SuspendCallB(SuspendDispatch owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
