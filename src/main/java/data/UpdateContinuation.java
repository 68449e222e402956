/*
 * Frame for a suspended DataStoreCore.update call: when resumed, it stores the result and calls
 * the static update again with its owner, a null second argument and itself.
 */
package data;

import kotlinx.coroutines.CompletableDeferred;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final DataStoreCore owner;
    public DataStoreCore store;
    public Object value;
    public CompletableDeferred lock;

    public UpdateContinuation(DataStoreCore dataStore, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added to resultFlags.
        this.resultFlags |= Integer.MIN_VALUE;
        return DataStoreCore.update(this.owner, null, this);
    }
}
