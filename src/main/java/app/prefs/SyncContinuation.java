package app.prefs;

import app.listeners.DispatchingCollector;

/**
 * Holds DispatchingCollector.h state across a resume.
 */
public final class SyncContinuation extends he.c_2 {
    public Object result;
    public int label;
    public final DispatchingCollector owner;

    public SyncContinuation(DispatchingCollector dispatchingCollector, fe.d_2 continuation) {
        super(continuation);
        this.owner = dispatchingCollector;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The OR keeps the low bits: label 2 becomes 0x80000002 before owner.h re-enters with
        // this.
        this.label |= 0x80000000;
        return this.owner.h(null, this);
    }
}
