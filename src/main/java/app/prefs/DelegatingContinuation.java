/*
 * Resumption state for PerAppProfileRepo.observeAppIconFlow. On resume it stores the result, flags
 * the label and calls that method again with itself, so the method continues from the saved label.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;

    public final PerAppProfileRepo owner;
    public Object result;

    public DelegatingContinuation(PerAppProfileRepo perAppProfileRepo, ContinuationImpl completion) {
        super(completion);
        this.owner = perAppProfileRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.observeAppIconFlow(this);
    }
}
