package data;

import kotlinx.coroutines.flow.Flow;

/** The app's handle of a data store (decompiled DataStore): getScope is its data, run its updateData. */
public interface ScopedProducer extends androidx.datastore.core.DataStore {
    Flow getScope();

    /**
     * Suspending call; the result of running block is delivered through the continuation.
     */
    Object run(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);
}
