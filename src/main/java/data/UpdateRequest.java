/*
 * Message placed in the update queue. It carries the transform block, the deferred its sender
 * waits on, the read outcome the update starts from and the caller's coroutine context.
 */
package data;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Request type passed through the update message queue.
 */
public final class UpdateRequest {
    public final CompletableDeferred completion;
    public final kotlin.coroutines.CoroutineContext callerContext;
    public final kotlin.coroutines.jvm.internal.SuspendLambda block;
    public final ReadResult outcome;

    public UpdateRequest(kotlin.jvm.functions.Function2 block, CompletableDeferred completion, ReadResult outcome, kotlin.coroutines.CoroutineContext callerContext) {
        // The block must be a SuspendLambda; any other Function2 makes this cast throw
        // ClassCastException at construction.
        this.block = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
        this.completion = completion;
        this.outcome = outcome;
        this.callerContext = callerContext;
    }
}
