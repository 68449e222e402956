/*
 * Keeps the doze history list in a mutable state flow exposed read-only as dozeHistory;
 * loadMoreData hands this view model to a suspend task.
 */
package app.doze2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DozeViewModel : ViewModel() {
    @JvmField val items = MutableStateFlow<List<DozeListItemUiModel>>(emptyList())
    val dozeHistory = items.asStateFlow()

    /** Reads the device-idle history (needs root) into [items]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadMoreData() {
        (actions.live.SuspendTask(2, null, this) as suspend (Any?) -> Any?).invoke(null)
    }
}
