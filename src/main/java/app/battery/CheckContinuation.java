/*
 * Holds resume state for checkAndApply; invokeSuspend saves the resume value and re-enters
 * checkAndApply with this same object.
 */
package app.battery;

/** Continuation state for {@link DozeModeController#checkAndApply}. */
public final class CheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DozeModeController pipeline;

    public CheckContinuation(DozeModeController pipeline, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resume, so the re-entered function
        // reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return pipeline.checkAndApply(this);
    }
}
