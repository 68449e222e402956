package data;

public final class LoadContinuation extends he.c_2 {
    public Object value;
    public int resultFlags;
    public final FileDataStore owner;
    public FileDataStore store;
    public DataStoreReader file;
    public boolean locked;

    public LoadContinuation(FileDataStore dataStore, he.c_2 completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object r(Object result) {
        this.value = result;
        // The sign bit marks a resumption; load then continues from the saved store and locked
        // fields.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
