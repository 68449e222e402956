package app.ui.fragment

import app.prefs.UpdateChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Variant 0 applies the channel; any other variant flags whether the stored channel differs from it
class StatusCollector(
    @JvmField val variant: Int,
    val owner: RepoViewModel,
    val repository: UpdateChannel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Variant 0 only calls applyChannel. Any other variant waits for one status value and then
     * sets loading.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when(variant) {
            0 -> owner.dataSource.applyChannel(repository)
            else -> {
                val prefs = owner.dataSource.statusFlow.first()
                val valueFlow = owner.loading
                // true only when the stored channel differs from repository. first() suspends
                // until statusFlow emits.
                valueFlow.value = repository != prefs.updateChannel
            }
        }
    }
}
