/*
 * Continuation for PerAppViewModel.collectDevProfilesFlow: on resume it stores the value, sets the
 * sign bit of labelBits to mark a resumption, and calls collectDevProfilesFlow again with itself.
 */
package app.perapp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuationB extends ContinuationImpl {

    public final PerAppViewModel owner;
    public Object result;
    public int labelBits;

    public FetchContinuationB(PerAppViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return PerAppViewModel.collectDevProfilesFlow(this.owner, this);
    }
}
