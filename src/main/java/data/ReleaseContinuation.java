/*
 * Frame for a suspended AutoSyncBinding.release call: when resumed, it records the result and
 * calls release again, passing itself as the continuation.
 */
package data;

import sync.AutoSyncBinding;

public final class ReleaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final AutoSyncBinding owner;
    public th.a_2 migration;
    public AutoSyncBinding holder;

    public ReleaseContinuation(AutoSyncBinding binding, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the top bit set, so the OR changes nothing else in
        // resultFlags.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.release(this);
    }
}
