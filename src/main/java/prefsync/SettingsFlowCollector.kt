package prefsync

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val key: m1.e_2<*>,
) : FlowCollector<Any?> {
    /**
     * Each incoming value must be an m1.b_2, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        val state = value as m1.b_2
        upstream.emit(state.c(key))
    }
}
