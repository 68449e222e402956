package app.rates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A tab view-model flow without its initial null, as ExtraSwitchObserver collects its four states (it numbers them
 * 0 to 2 and 29; each kind passes the values on unchanged).
 */
class MappedFlow(upstream: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> by upstream.filterNotNull()
