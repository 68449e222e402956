package app.perapp

import app.list.ItemPayload
import app.uistate.PerAppsUiState
import com.brabetra.gmh.ui.perapp.PerAppActivity
import kotlin.coroutines.Continuation

/**
 * Shows each list state of the per-app screen: submits its rows to the adapter, highlights the
 * search text when it changes, and shows the "no item" view instead of the list when it is empty.
 * A state without rows (still loading) changes nothing.
 */
class PerAppListCollector(
    private val activity: PerAppActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PerAppsUiState) -> Unit {
    override suspend fun invoke(state: PerAppsUiState) {
        val list = state.selectedItems ?: return
        val adapter = activity.adapter
        adapter.submitList(list)
        val query = state.searchQuery ?: ""
        if (adapter.filterText != query) {
            adapter.filterText = query
            adapter.notifyItemRangeChanged(0, adapter.itemCount, ItemPayload.HIGHLIGHT)
        }
        val empty = list.isEmpty()
        val binding = activity.binding
        binding.nsvNoItem.visibility = if (empty) android.view.View.VISIBLE else android.view.View.GONE
        binding.recyclerView.visibility = if (empty) android.view.View.GONE else android.view.View.VISIBLE
    }
}
