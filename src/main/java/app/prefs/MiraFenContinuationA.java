package app.prefs;

import app.listeners.DispatchingCollector;

public final class MiraFenContinuationA extends he.c_2 {

    public final /* synthetic */ DispatchingCollector delegate;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationA(DispatchingCollector dispatchingCollector, fe.d_2 continuation) {
        super(continuation);
        this.delegate = dispatchingCollector;
    }


    /**
     * Stores the resumed value, sets the sign bit of label while keeping its low bits, and
     * re-enters process with this object.
     */
    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, this);
    }
}
