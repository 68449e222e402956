/*
 * Exposes update status, channel data, download state and custom profiles to the UI as flows, plus
 * two one-shot URL lookups. The upstream flows are turned into StateFlows with stateIn in
 * viewModelScope, so each starts with the first subscriber, stops after a grace period with none,
 * and begins as null. loading is public and mutable so outside code such as StatusCollector can
 * write it directly, while refreshing and selectedUrl are private and exposed read-only.
 */
package app.ui.fragment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppUpdateManager
import app.prefs.CustomProfilesRepo
import app.prefs.ShortcutsRepo
import sync.AutoSyncBinding
import app.util.DownloadState
import ui.widget.ComponentSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RepoViewModel(
    context: Context,
    val dataSource: AppUpdateManager,
    downloadState: DownloadState,
    val urlRepo: AutoSyncBinding,
    customRepo: CustomProfilesRepo,
    val prefs: ComponentSettings,
    shortcuts: ShortcutsRepo
) : ViewModel() {
    val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()
    val statusFlow = dataSource.statusFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000L),
        initialValue = null
    )
    /**
     * combine emits only after both the channel flow and the shortcuts flow have emitted once, and
     * then pairs their latest values. This flow keeps running for 2000 + 700 = 2700 ms after its
     * last subscriber leaves, not 2000.
     */
    val dataFlow = combine(dataSource.channelFlow, shortcuts.flow) { channel, items ->
        channel to items
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed((2000L + 700)),
        initialValue = null
    )
    /**
     * Each download status arrives paired with the constructor's Context, so collectors get both
     * in one value.
     */
    val cacheFlow = downloadState.status.map { state -> state to context }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2000L),
        initialValue = null
    )
    /**
     * Passed through without stateIn, so it has no null initial value and keeps whatever sharing
     * the repository's flow has.
     */
    val customFlow = customRepo.flow
    private val refreshing = MutableStateFlow(false)
    val refreshingState: StateFlow<Boolean> = refreshing.asStateFlow()

    private val selectedUrl = MutableStateFlow<String?>(null)
    val selectedUrlState: StateFlow<String?> = selectedUrl.asStateFlow()

    /**
     * Suspends until urlsFlow emits once, returns that emission's faqsUrl and stops collecting;
     * fetchCustomUrls does the same for xdaUrl.
     */
    suspend fun fetchUrls(): String = urlRepo.urlsFlow().first().faqsUrl

    suspend fun fetchCustomUrls(): String = urlRepo.urlsFlow().first().xdaUrl
}
