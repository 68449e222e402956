/*
 * Keeps the resumed result and the label for DispatchingCollector.process between suspensions, and
 * calls process again when the coroutine resumes.
 */
package app.prefs;

import app.listeners.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public ConfigLoadContinuation(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumption, so the callee can clear it and reuse this
        // object; no new value is passed, hence null.
        this.label |= Integer.MIN_VALUE;
        return collector.process(null, this);
    }
}
