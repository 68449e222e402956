package common

import app.listeners.DispatchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of [upstream] by [kind] before it reaches the collector; the
 * per-kind mapping is DispatchingCollector's branch of the same number.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DispatchingCollector(collector, kind))
    }
}
