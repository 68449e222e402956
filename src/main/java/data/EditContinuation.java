package data;

public final class EditContinuation extends he.c_2 {
    public final DataStoreCore owner;
    public DataStoreCore store;
    public th.d_2 editor;
    public Object result;
    public int resultFlags;

    public EditContinuation(DataStoreCore dataStore, he.c_2 completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The sign bit marks a resumption; edit then continues from the saved editor.
        this.resultFlags |= Integer.MIN_VALUE;
        return DataStoreCore.edit(this.owner, this);
    }
}
