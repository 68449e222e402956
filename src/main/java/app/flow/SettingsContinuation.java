/*
 * Continuation object for DispatchingCollector.process. On resume it saves the incoming result,
 * sets label's sign bit and calls process again with a null value and this frame, so process
 * continues where it last suspended.
 */
package app.flow;

import app.listeners.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector owner;

    public SettingsContinuation(DispatchingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
