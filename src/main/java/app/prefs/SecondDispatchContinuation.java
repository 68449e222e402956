/*
 * Another continuation for DispatchingCollector.process, separate from the other two so that
 * process can recognise each suspension point by type; it keeps the result and the label and
 * re-enters process on resume.
 */
package app.prefs;

import app.listeners.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondDispatchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector owner;


    public SecondDispatchContinuation(DispatchingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption for process to clear; null is passed because no new
        // value comes with a resume.
        this.label |= -2147483648;
        return this.owner.process(null, this);
    }
}
