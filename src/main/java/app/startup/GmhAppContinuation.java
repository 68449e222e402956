package app.startup;

import com.brabetra.gmh.application.GmhApp;

/**
 * Continuation for GmhApp.syncLoaderState. result and label carry the resume value and state from
 * one re-entry to the next.
 */
public final class GmhAppContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean started;
    public Object result;
    public int label;
    public final GmhApp app;

    public GmhAppContinuation(GmhApp app, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.app = app;
    }

    // Stores the resumed value, flags the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return GmhApp.syncLoaderState(this.app, this);
    }
}
