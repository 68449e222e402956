/*
 * Continuation for AppUpdateManager.applyChannel that keeps the result, the label and an
 * UpdateChannel across suspensions, and re-enters applyChannel on resume.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StarterContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppUpdateManager owner;
    public UpdateChannel channel;


    public StarterContinuation(AppUpdateManager owner, ContinuationImpl parent) {
        super(parent);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption; applyChannel receives null because its state lives in
        // this object.
        this.label |= -2147483648;
        return this.owner.applyChannel(null, this);
    }
}
