/*
 * Continuation that re-enters SettingsObserver.maybeRefresh with the value it was resumed with.
 */
package app.doze;

public final class LaunchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final SettingsObserver outer;
    public Object result;

    public LaunchContinuation(SettingsObserver obj, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.outer = obj;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumed call, following the Kotlin coroutine
        // convention, while the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.outer.maybeRefresh(this);
    }
}
