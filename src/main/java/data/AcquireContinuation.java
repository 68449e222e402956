/*
 * Frame for a suspended AutoSyncBinding.acquire call: when resumed, it stores the incoming result
 * and calls acquire again, passing itself as the continuation.
 */
package data;

import sync.AutoSyncBinding;

public final class AcquireContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public int resultFlags;
    public final AutoSyncBinding owner;
    public AutoSyncBinding holder;

    public AcquireContinuation(AutoSyncBinding binding, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of
        // resultFlags unchanged.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
