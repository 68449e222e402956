/*
 * Refreshes the doze whitelist screen. Mode 0 resets stored state, re-adds removed system entries
 * and reloads; other modes mark the list loading and reload it from the repository.
 */
package app.doze2

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tasks.PrefsTask
import app.backup.ChangeType

class WhiteListRefresher(val viewModel: DozeWhiteViewModel, val mode: Int) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: DozeWhiteViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, mode: Int) : this(viewModel, mode)

    /**
     * Lets the refresher be passed as a coroutine block; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (mode) {
            0 -> {
                viewModel._loading.value = false
                viewModel.prefs.dataStore.edit(PrefsTask(2, null, 7))
                // The reset: every system entry taken off the whitelist is put back, then the list
                // is read again.
                viewModel.items.value.items.filter { it.change == ChangeType.REMOVED }
                    .forEach { viewModel.search(it.packageName, ChangeType.ADDED) {} }
                // search only launches each root command, so the reload below starts without
                // waiting for the re-adds to finish.
                WhiteListRefresher(viewModel, 1).run()
            }
            else -> {
                // isLoading stays true until WhiteListUpdater writes the new list with isLoading
                // false.
                viewModel._itemsFlow.update { it.copy(isLoading = true) }
                val whiteList = viewModel._itemsFlow.value.items.map { it.packageName }
                DebugLog.log(whiteList.joinToString("; ", transform = ItemFormatter(7)))
                delay(180)
                withContext(Dispatchers.IO) { WhiteListUpdater(viewModel).run() }
            }
        }
    }
}
