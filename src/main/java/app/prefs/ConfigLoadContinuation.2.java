/*
 * Holds a suspended DispatchingCollector.process call. Resuming records the result and re-enters
 * process with a null value and this continuation.
 */
package app.prefs;

import app.listeners.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DispatchingCollector source;

    public ConfigLoadContinuation(DispatchingCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE into label is Kotlin's mark that the frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.source.process(null, this);
    }
}
