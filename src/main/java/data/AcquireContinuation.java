package data;

import sync.AutoSyncBinding;

public final class AcquireContinuation extends he.c_2 {
    public Object state;
    public int resultFlags;
    public final AutoSyncBinding owner;
    public AutoSyncBinding holder;

    public AcquireContinuation(AutoSyncBinding binding, he.c_2 completion) {
        super(completion);
        this.owner = binding;
    }

    @Override
    public final Object r(Object result) {
        this.state = result;
        // The sign bit marks a resumption before acquire is re-entered with this saved state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
