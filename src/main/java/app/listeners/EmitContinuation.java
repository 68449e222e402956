/*
 * Carries the suspended state of ForwardingCollector.emit (result, label, collector) so that emit
 * can be re-entered when it resumes.
 */
package app.listeners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ForwardingCollector collector;

    public EmitContinuation(ForwardingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed and re-enter emit
        label |= 0x80000000;
        // The value argument is passed as null; the resumed value reaches emit through the result
        // field instead.
        return collector.emit(null, this);
    }
}
