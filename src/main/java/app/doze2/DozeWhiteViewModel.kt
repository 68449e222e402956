package app.doze2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.SettingsController
import app.tasks.DialogBinding
import applist.DozeSearchInfo
import app.flows.SourceFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.worker.live.SuspendBlockLambda
import app.worker.live.UiCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tasks.SettingsTask
import app.backup.ChangeType
import app.backup.SystemWhitelistApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class DozeWhiteViewModel(
    val appContext: Context,
    val repository: DialogBinding,
    val savedState: SavedStateHandle,
    val prefs: app.prefs.BackgroundSyncManager
) : ViewModel() {

    companion object {
        const val EXTRA_SEARCH_MODE = "isSearchMode"
    }

    /**
     * Starts in the loading state with an empty list until the first load replaces it.
     */
    val _itemsFlow = MutableStateFlow(
        DozeWhiteListUiState(emptyList<SystemWhitelistApp>(), true)
    )

    val items: StateFlow<DozeWhiteListUiState> = _itemsFlow.asStateFlow()

    /** True once a loaded, non-empty list is shown: the screen then gives its whitelist hint. */
    val isEnabled: Flow<Boolean> = _itemsFlow.map { !it.isLoading() && it.items.isNotEmpty() }.distinctUntilChanged()

    /** True while some system entry is removed from the whitelist: the screen offers a reset. */
    val mode: Flow<Boolean> = _itemsFlow.map { state -> state.items.any { it.change == ChangeType.REMOVED } }.distinctUntilChanged()

    val _loading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    val itemsSource = SourceFlow(3, _itemsFlow)

    /** The unfiltered list while a filter is shown; null when the whole list is shown. */
    @Volatile
    private var fullItems: List<SystemWhitelistApp>? = null

    private fun mergedFull(current: List<SystemWhitelistApp>): List<SystemWhitelistApp> {
        val full = fullItems ?: return current.also { fullItems = it }
        val shown = current.associateBy { it.packageName }
        val known = full.mapTo(HashSet()) { it.packageName }
        return (full.map { shown[it.packageName] ?: it } + current.filter { it.packageName !in known }).also { fullItems = it }
    }

    init {
        viewModelScope.launch(block = SettingsTask(2, null, this))
    }

    /**
     * Backed by SavedStateHandle, so search mode survives recreation and defaults to false.
     */
    val searchMode = savedState.getStateFlow(EXTRA_SEARCH_MODE, false)

    /** The application context under the name the Java callers read. */
    @JvmField val context: Context = appContext

    /**
     * Adds [packageName] to (ADDED) or removes it from (REMOVED) the system doze whitelist through root: the whitelist
     * block (SuspendBlockLambda kind 5) runs the command, updates the row's change and gives [onDone] true; a command
     * that is not applied shows the failure toast and gives [onDone] false (UiCoroutine kind 18).
     */
    fun search(packageName: String, change: ChangeType, onDone: (Boolean) -> Unit) {
        val result: (Boolean) -> Unit = { applied ->
            if (applied) onDone(true)
            else viewModelScope.launch(block = UiCoroutine(this, onDone, null, 18) as suspend CoroutineScope.() -> Unit)
        }
        viewModelScope.launch(Dispatchers.IO, block = SuspendBlockLambda(change, packageName, this, result, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    fun search(
        text: String,
        searchInfo: DozeSearchInfo,
        onDone: (DozeSearchInfo) -> Unit
    ) {
        searchInfo.toString()

        _itemsFlow.value.items.size

        // Publishes the list only when one was set, then always completes searchInfo and calls
        // onDone.
        fun updateFilter() {
            searchInfo.list?.let {
                _itemsFlow.value = _itemsFlow.value
                    .copy(items = it)
            }
            searchInfo.complete()
            onDone(searchInfo)
        }

        // Runs on IO, so onDone is called from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            val currentList = _itemsFlow.value
            // A search canceled before it starts leaves the list untouched and never calls onDone.
            if (searchInfo.canceled) return@launch
            val allItems = mergedFull(currentList.items)
            // An empty query restores the whole current list and counts as an exact match.
            if (text.isEmpty()) {
                searchInfo.list = allItems
                fullItems = null
                searchInfo.exactFound = true
                updateFilter()
            } else {
                allItems.apply {
                    val filtered = filter {
                        // exactFound also counts system apps, which the result list excludes.
                        if (!searchInfo.exactFound && it.label.lowercase().contains(text)) {
                            searchInfo.exactFound = true
                        }
                        !it.isSYS && it.label.lowercase().contains(text)
                            || (!it.isSYS && it.packageName.lowercase().contains(text))
                    }
                    if (filtered.isNotEmpty()) {
                        searchInfo.list = filtered
                        searchInfo.foundPackages = filtered.map { it.packageName }
                        updateFilter()
                    } else {
                        // With no match, the unfiltered list is kept rather than an empty one.
                        searchInfo.list = this
                        updateFilter()
                    }
                }
            }
        }
    }
}
