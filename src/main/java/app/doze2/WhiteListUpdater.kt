package app.doze2

import app.backup.SortedListLoadCoroutine
import flows.SourceFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class WhiteListUpdater(val viewModel: DozeWhiteViewModel) {
    suspend fun run() {
        // Takes the first sorted list emitted and clears isLoading in the same update.
        viewModel._itemsFlow.update {
            it.copy(
                items = SourceFlow(SortedListLoadCoroutine(viewModel.repository, null)).first(),
                isLoading = false
            )
        }
    }
}
