/*
 * Stores the progress of a suspended AppUpdateManager.watchUpdates call. When the coroutine
 * resumes, invokeSuspend saves the outcome and calls watchUpdates again with this object.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {

    public boolean enabled;

    public Object result;

    public int label;

    public final AppUpdateManager source;

    public ApplyContinuation(AppUpdateManager source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }
    

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption, following Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.source.watchUpdates(false, this);
    }
}
