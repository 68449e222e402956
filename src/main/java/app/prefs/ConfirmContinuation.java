/*
 * Continuation for DevSettingsStore.resolveResizable. After a suspension, invokeSuspend saves the
 * result and calls resolveResizable(null, false, false, this).
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    /**
     * A Boolean saved across the suspension; it is null until set.
     */
    public Boolean enabled;

    public final DevSettingsStore source;

    public ConfirmContinuation(DevSettingsStore source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set on label marks the resume.
        this.label |= Integer.MIN_VALUE;
        return this.source.resolveResizable(null, false, false, this);
    }
}
