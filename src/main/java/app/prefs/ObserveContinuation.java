package app.prefs;

/**
 * Unlike the other continuations here, r re-enters through loadAppIcons rather than h.
 */
public final class ObserveContinuation extends he.c_2 {
    public g4.j_2 flow;
    public Object result;
    public int label;
    public final PerAppProfileRepo owner;

    public ObserveContinuation(PerAppProfileRepo perAppProfileRepo, he.c_2 continuation) {
        super(continuation);
        this.owner = perAppProfileRepo;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The OR keeps the low bits of label. flow keeps the value stored before suspending.
        this.label |= 0x80000000;
        return this.owner.loadAppIcons(this);
    }
}
