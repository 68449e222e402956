/*
 * Continuation for PreferenceLoader's index-0 branch that carries the result and the label across
 * a downstream suspension.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceLoader owner;


    public StateContinuation(PreferenceLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set here is what emit's index-0 branch checks in order to reuse this object
        // at label 1. The null value is never read on that path.
        this.label |= -2147483648;
        return this.owner.emit(null, this);
    }
}
