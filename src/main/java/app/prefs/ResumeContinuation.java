/*
 * Resumes AppUpdateManager.fetchLatestUpdate: it stores the result, sets the top bit of stateBits
 * rather than label, and calls fetchLatestUpdate again with this object.
 */
package app.prefs;

import api.result.ApiClient;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final AppUpdateManager engine;
    public Object result;
    public int stateBits;
    /**
     * collector and owner are kept here so their values survive a suspension.
     */
    public ApiClient collector;
    public UpdateData owner;

    public ResumeContinuation(AppUpdateManager engine, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.engine.fetchLatestUpdate(this);
    }
}
