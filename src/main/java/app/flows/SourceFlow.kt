package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source]: a Flow source is collected as it is, any other value is emitted once.
 * [kind] records which call site built it.
 */
class SourceFlow(val kind: Int, val source: Any?) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val s = source
        if (s is Flow<*>) (s as Flow<Any?>).collect(collector) else collector.emit(s)
    }
}
