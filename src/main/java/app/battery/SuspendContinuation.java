package app.battery;

import app.listeners.DispatchingCollector;

import fe.Continuation;

public final class SuspendContinuation extends he.c_2 {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public SuspendContinuation(DispatchingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Setting the sign bit lets process() tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
