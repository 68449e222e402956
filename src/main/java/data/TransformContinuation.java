package data;

public final class TransformContinuation extends he.c_2 {
    public Object result;
    public int resultFlags;
    public final TransformScope owner;
    public Object stateA;
    public DataStoreCore store;
    public Object stateB;
    public Object stateC;
    public qe.u_2 ref;

    public TransformContinuation(TransformScope scope, he.c_2 completion) {
        super(completion);
        this.owner = scope;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The sign bit marks a resumption before transform is re-entered with this saved state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
