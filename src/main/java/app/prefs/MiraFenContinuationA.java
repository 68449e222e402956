/*
 * Resumption frame for DispatchingCollector.process. It keeps the delivered result and a label,
 * and each resume calls process again with this frame.
 */
package app.prefs;

import app.listeners.DispatchingCollector;

public final class MiraFenContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final /* synthetic */ DispatchingCollector delegate;
    public /* synthetic */ Object result;
    public int label;

    public MiraFenContinuationA(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = dispatchingCollector;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, the flag Kotlin suspend state machines
        // test to tell a resumption from a first call. Null is passed as the value because the
        // result travels in the field.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.process(null, this);
    }
}
