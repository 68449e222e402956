package data;

import app.listeners.DispatchingCollector;

public final class HandlerContinuation extends he.c_2 {
    public final DispatchingCollector owner;
    public Object value;
    public int resultFlags;

    public HandlerContinuation(DispatchingCollector collector, fe.d_2 completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object r(Object result) {
        this.value = result;
        // The sign bit marks a resumption before process is re-entered with this state.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
