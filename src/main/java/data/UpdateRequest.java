package data;

/**
 * Request type passed through the update message queue.
 */
public final class UpdateRequest {
    public final kh.s_2 completion;
    public final fe.i_2 callerContext;
    public final he.j_2 block;
    public final ReadResult outcome;

    public UpdateRequest(pe.c_2 block, kh.s_2 completion, ReadResult outcome, fe.i_2 callerContext) {
        // The block must be an he.j_2; any other pe.c_2 makes this cast fail.
        this.block = (he.j_2) block;
        this.completion = completion;
        this.outcome = outcome;
        this.callerContext = callerContext;
    }
}
