/*
 * Keeps the state of a suspended DispatchCollector.emit call. On resumption, invokeSuspend stores
 * the outcome and calls emit again with null and this object.
 */
package app.prefs;

import app.flow.DispatchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlockContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DispatchCollector source;

    public BlockContinuation(DispatchCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call in Kotlin's coroutine scheme.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
