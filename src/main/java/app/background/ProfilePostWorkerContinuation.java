/*
 * Holds a suspended ProfilePostWorker call's state: invokeSuspend stores the resumed value, sets
 * the sign bit of stateBits to mark the next entry as a resumption, and passes itself back into
 * the worker's c method.
 */
package app.background;

import com.google.gson.JsonArray;
import com.brabetra.gmh.data.workers.ProfilePostWorker;

import api.result.ApiClient;

public final class ProfilePostWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ProfilePostWorker worker;

    public int savedLabel;
    public ApiClient flow;

    public Object result;

    /**
     * Like savedLabel and flow, this field is never written by this class; only result and
     * stateBits change in invokeSuspend.
     */
    public JsonArray profilePosts;
    public int stateBits;
    public ProfilePostWorkerContinuation(ProfilePostWorker profilePostWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = profilePostWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
