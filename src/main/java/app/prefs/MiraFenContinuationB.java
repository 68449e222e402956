/*
 * Resumption frame for DispatchCollector.emit. invokeSuspend stores the delivered result, marks
 * label with its sign bit and calls emit again with this frame, passing null as the value.
 */
package app.prefs;

import app.flow.DispatchCollector;

public final class MiraFenContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final /* synthetic */ DispatchCollector delegate;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationB(DispatchCollector dispatchCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = dispatchCollector;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
