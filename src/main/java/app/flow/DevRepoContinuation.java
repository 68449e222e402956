/*
 * Resume frame for DispatchCollector.emit. It stores the resume result and re-enters emit with a
 * null value and itself, so emit can pick up the progress kept in this object.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DevRepoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchCollector owner;

    public DevRepoContinuation(DispatchCollector owner, Continuation completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks this call as a resumption of the suspended emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
