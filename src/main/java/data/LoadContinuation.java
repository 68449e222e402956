/*
 * Frame for a suspended FileDataStore.load call: when resumed, it keeps the result and calls load
 * again with a null first argument and itself.
 */
package data;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int resultFlags;
    public final FileDataStore owner;
    public FileDataStore store;
    public DataStoreReader file;
    public boolean locked;

    public LoadContinuation(FileDataStore dataStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The OR sets the top bit and keeps every other bit of resultFlags.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
