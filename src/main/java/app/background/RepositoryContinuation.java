/*
 * Holds the state of a suspended ComponentSettings.refresh call: invokeSuspend stores the resumed
 * value, sets the sign bit of stateBits to mark a resumption, and calls the static refresh again
 * with the repository and itself.
 */
package app.background;

import ui.widget.ComponentSettings;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ComponentSettings repository;
    public Object result;

    public int stateBits;

    public RepositoryContinuation(ComponentSettings repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return ComponentSettings.refresh(this.repository, this);
    }
}
