/*
 * Continuation that re-enters DisplaySettingsObserver.syncIfAccessAllowed, passing its outer
 * observer and itself.
 */
package app.doze;

public final class StatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DisplaySettingsObserver outer;

    public StatusContinuation(DisplaySettingsObserver obj, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call under the Kotlin coroutine convention; the lower label
        // bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        return DisplaySettingsObserver.syncIfAccessAllowed(this.outer, this);
    }
}
