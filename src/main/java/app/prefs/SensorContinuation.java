/*
 * Saves a suspended ForceResizeController.applyScale call. invokeSuspend stores the outcome and
 * re-enters applyScale with zero floats and this continuation.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SensorContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ForceResizeController source;

    public SensorContinuation(ForceResizeController source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label signals a resume.
        this.label |= Integer.MIN_VALUE;
        return this.source.applyScale(0.0f, 0.0f, 0.0f, this);
    }
}
