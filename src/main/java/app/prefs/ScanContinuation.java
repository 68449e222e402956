/*
 * Keeps three floats, a flag and an index across suspensions of
 * ForceResizeController.setForceResize. Resuming stores the outcome and re-enters
 * setForceResize(false, this).
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {

    public float endValue;

    public float delta;

    public float startValue;

    public boolean enabled;

    public int index;

    public Object result;

    public int state;

    public final ForceResizeController owner;

    public ScanContinuation(ForceResizeController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here the resume counter is named state; its sign bit marks the resumption, as label does
        // in the other continuations.
        this.state |= Integer.MIN_VALUE;
        return this.owner.setForceResize(false, this);
    }

}
