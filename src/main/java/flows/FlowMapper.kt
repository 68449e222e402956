package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** Kind 11: the settings screen's state, passed on only when it differs from the last one. */
class FlowMapper<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            11 -> upstream.distinctUntilChanged().collect(collector)
            else -> upstream.collect(collector)
        }
    }
}
