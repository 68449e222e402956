/*
 * Suspension state for ForceResizeController.writeForceResize. Resuming records the outcome and
 * calls writeForceResize(false, this), with the saved enabled flag kept in this object.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleContinuation extends ContinuationImpl {

    public boolean enabled;

    public Object result;

    public int label;

    public final ForceResizeController source;

    public ToggleContinuation(ForceResizeController source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.source.writeForceResize(false, this);
    }
}
