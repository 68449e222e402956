package data

import kotlinx.coroutines.flow.Flow

/** The store's data flow, under the name DataStore gives it. */
val ScopedProducer.data: Flow<Any?>
    get() = scope
