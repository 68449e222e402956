/*
 * Resume frame for PerAppProfileRepo.loadAppIcons. It saves the result, sets the top bit of label,
 * and calls that method again with itself. flow is a public slot that this class never writes.
 */
package app.prefs;

public final class ObserveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public g4.j_2 flow;
    public Object result;
    public int label;
    public final PerAppProfileRepo owner;

    /**
     * Accepts only a ContinuationImpl as the caller frame, unlike the other frames here.
     */
    public ObserveContinuation(PerAppProfileRepo perAppProfileRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = perAppProfileRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadAppIcons(this);
    }
}
