/*
 * Continuation for TileEnabledFlow.emit that keeps the result and the label while downstream is
 * suspended, and re-enters emit on resume.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TileEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TileEnabledFlow owner;


    public TileEmitContinuation(TileEnabledFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the call as a resumption with the sign bit so emit can clear it and continue from
        // the saved label.
        this.label |= -2147483648;
        return this.owner.emit(null, this);
    }
}
