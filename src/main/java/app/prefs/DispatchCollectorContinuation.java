/*
 * Keeps the resumed result and the label for DispatchCollector.emit between suspensions, and calls
 * emit again on resume.
 */
package app.prefs;

import app.flow.DispatchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchCollector collector;

    public DispatchCollectorContinuation(DispatchCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells emit this is a re-entry, so it can clear the bit and reuse
        // this object; the value argument is null on re-entry.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
