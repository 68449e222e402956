package prefsync

import kotlinx.coroutines.flow.FlowCollector

internal class SettingsFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val key: androidx.datastore.preferences.core.Preferences.Key<*>,
) : FlowCollector<Any?> {
    /**
     * Each incoming value must be an androidx.datastore.preferences.core.MutablePreferences, or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        val state = value as androidx.datastore.preferences.core.MutablePreferences
        upstream.emit(state[key])
    }
}
