/*
 * Frame for a suspended DataStoreCore.edit call: when resumed, it records the result and calls the
 * static edit again with its owning store and itself.
 */
package data;

public final class EditContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DataStoreCore owner;
    public DataStoreCore store;
    public th.d_2 editor;
    public Object result;
    public int resultFlags;

    public EditContinuation(DataStoreCore dataStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of resultFlags stay as they were.
        this.resultFlags |= Integer.MIN_VALUE;
        return DataStoreCore.edit(this.owner, this);
    }
}
