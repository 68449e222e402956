package app.resolution.ui;

public final class ResolutionContinuation extends he.c_2 {
    public int label;
    public final ResolutionRepoViewModel owner;
    public Object result;

    public ResolutionContinuation(ResolutionRepoViewModel owner, he.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The sign bit flags a resumption. fetchHelpUrl is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHelpUrl(this);
    }
}
