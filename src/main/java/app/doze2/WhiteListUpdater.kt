/*
 * Replaces the whitelist items with the first list the repository loader emits and clears the
 * loading flag in the same update.
 */
package app.doze2

import app.backup.SortedListLoadCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class WhiteListUpdater(val viewModel: DozeWhiteViewModel) {
    suspend fun run() {
        viewModel._itemsFlow.update {
            it.copy(
                items = flow<List<*>> { SortedListLoadCoroutine(viewModel.repository).invoke(this) }.first() as List<app.backup.SystemWhitelistApp>,
                isLoading = false
            )
        }
    }
}
