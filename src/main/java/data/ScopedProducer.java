package data;

import kotlinx.coroutines.flow.Flow;

public interface ScopedProducer {
    Flow getScope();

    /**
     * Suspending call; the result of running block is delivered through the continuation.
     */
    Object run(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);
}
