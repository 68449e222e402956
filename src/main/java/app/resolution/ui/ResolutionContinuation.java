/*
 * Stores the resumed result, sets the top bit of label and calls
 * ResolutionRepoViewModel.fetchHelpUrl again with this object, so that call runs again with the
 * state saved here.
 */
package app.resolution.ui;

public final class ResolutionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final ResolutionRepoViewModel owner;
    public Object result;

    public ResolutionContinuation(ResolutionRepoViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHelpUrl(this);
    }
}
