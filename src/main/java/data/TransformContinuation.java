/*
 * Frame for a suspended TransformScope.transform call: when resumed, it saves the result and calls
 * transform again with a null first argument and itself.
 */
package data;

public final class TransformContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final TransformScope owner;
    public Object stateA;
    public DataStoreCore store;
    public Object stateB;
    public Object stateC;
    public kotlin.jvm.internal.Ref.ObjectRef ref;

    public TransformContinuation(TransformScope scope, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = scope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit only; the lower bits of resultFlags are preserved.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
