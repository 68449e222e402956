package data;

public final class UpdateContinuation extends he.c_2 {
    public Object result;
    public int resultFlags;
    public final DataStoreCore owner;
    public DataStoreCore store;
    public Object value;
    public kh.s_2 lock;

    public UpdateContinuation(DataStoreCore dataStore, he.c_2 completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The sign bit marks a resumption before update is re-entered with this saved state.
        this.resultFlags |= Integer.MIN_VALUE;
        return DataStoreCore.update(this.owner, null, this);
    }
}
