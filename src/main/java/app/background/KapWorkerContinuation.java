/*
 * Holds a suspended KapWorker call's state: invokeSuspend stores the resumed value, sets the sign
 * bit of stateBits (Kotlin's marker that the next entry is a resumption) and re-enters the
 * worker's c method with itself.
 */
package app.background;

import com.brabetra.gmh.data.workers.KapWorker;

import api.result.ApiClient;

public final class KapWorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ApiClient apiClient;
    public int savedInt;
    public final KapWorker worker;
    public Object result;

    public int stateBits;

    public KapWorkerContinuation(KapWorker kapWorker, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.worker = kapWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
