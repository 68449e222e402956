/*
 * Holds resume state for updateDozeState; invokeSuspend saves the resume value and re-enters
 * updateDozeState with this same object, which carries the values the function needs after a
 * suspension.
 */
package app.battery;

/** Continuation state for {@link DozeModeController#updateDozeState}. */
public final class PipelineStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean enabled;
    public boolean forced;
    public int label;
    public Object result;
    public boolean saveRequired;

    /**
     * savedValue, stepper and stepIndex, with the boolean fields above, hold values kept across
     * suspension points.
     */
    public Object savedValue;
    public DozeModeController stepper;
    public int stepIndex;
    public final DozeModeController pipeline;

    public PipelineStepContinuation(DozeModeController pipeline, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resume so the function reuses this object.
        this.label |= Integer.MIN_VALUE;
        return pipeline.updateDozeState(false, false, this);
    }
}
