/*
 * Continuation of a suspended TileEnabledFlow.emit. invokeSuspend keeps the result and calls
 * emit(null, this) again.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final TileEnabledFlow source;

    public ServiceContinuation(TileEnabledFlow source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE flags this as a resumed entry.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
