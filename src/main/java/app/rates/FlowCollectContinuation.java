/*
 * On r, keeps the passed value in result, ORs the top bit into state, and calls source.h with null
 * and this object, returning whatever that call returns.
 */
package app.rates;

import app.prefs.SuspendDispatch;
import fe.Continuation;
import he.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendDispatch source;
    public int state;

    public FlowCollectContinuation(SuspendDispatch source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.source.h(null, this);
    }
}
