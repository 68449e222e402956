/*
 * Continuation for PerAppViewModel.collectPerAppFlow: on resume it stores the value, sets the sign
 * bit of labelBits to mark a resumption, and calls collectPerAppFlow again with itself.
 */
package app.perapp;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuationA extends ContinuationImpl {

    public final PerAppViewModel owner;
    public Object result;
    public int labelBits;

    public FetchContinuationA(PerAppViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return PerAppViewModel.collectPerAppFlow(this.owner, this);
    }
}
