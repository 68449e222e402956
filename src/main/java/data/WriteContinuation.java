/*
 * Frame for a suspended FileDataStore.write call: when resumed, it keeps the result and calls
 * write again with a null first argument and itself.
 */
package data;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final FileDataStore owner;
    public Object stateA;
    public FileDataStore store;
    public Object stateB;
    public DataStoreWriter writer;

    public WriteContinuation(FileDataStore dataStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultFlags and leaves the rest unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.write(null, this);
    }
}
