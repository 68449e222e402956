/*
 * Holds resume state for applyBatterySaverState; profile, pipeline and stepIndex keep values
 * across suspension points, and invokeSuspend re-enters the function with this same object.
 */
package app.battery;

import app.prefs.BackgroundSyncManager;

/** Continuation state for {@link DozeModeController#applyBatterySaverState}. */
public final class ProfileStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public BackgroundSyncManager profile;
    public DozeModeController pipeline;
    public int stepIndex;
    public final DozeModeController owner;

    public ProfileStepContinuation(DozeModeController owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks a resume, so the function reuses this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return owner.applyBatterySaverState(0, null, this);
    }
}
