/*
 * A second continuation for TileEnabledFlow.emit with the same shape: it holds the result and the
 * label and calls emit again when resumed.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrapperContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TileEnabledFlow flow;

    public WrapperContinuation(TileEnabledFlow collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit (Integer.MIN_VALUE) so emit sees a re-entry; the value argument is
        // null on this path.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
