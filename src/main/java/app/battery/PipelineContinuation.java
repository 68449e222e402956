/*
 * Holds resume state for syncDozeConfig; invokeSuspend saves the resume value and re-enters
 * syncDozeConfig with this same object.
 */
package app.battery;

/** Continuation state for {@link DozeModeController#syncDozeConfig}. */
public final class PipelineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DozeModeController pipeline;

    public PipelineContinuation(DozeModeController pipeline, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resume, so the function picks up this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return pipeline.syncDozeConfig(this);
    }
}
