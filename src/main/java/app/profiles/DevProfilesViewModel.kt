/*
 * Holds the shortcuts screen state. profilesState and isLoadingState are public mutable fields
 * that other code writes, and readers get read-only StateFlow views of them. Construction launches
 * DevProfileSyncCoroutine kind 0 in viewModelScope, so the preference flows are collected while
 * the view model lives.
 */
package app.profiles

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.prefs.DataStorePrefs
import app.prefs.ShortcutsRepo

class DevProfilesViewModel(
    val appContext: Context,
    val prefs: ShortcutsRepo,
    val devProfsRepo: DataStorePrefs
) : ViewModel() {

    /**
     * Read once, at construction, from lazyProvider.value; later changes to the provider are not
     * seen here.
     */
    @JvmField
    val maxProfileCount: Int = prefs.lazyProvider.value

    /** The shortcuts store the screen's switches write to. */
    val profileRepository: ShortcutsRepo get() = prefs

    @JvmField
    val profilesState = MutableStateFlow<List<ShortcutUiState>>(emptyList())
    val profilesFlow: StateFlow<List<ShortcutUiState>> = profilesState.asStateFlow()

    @JvmField
    val isLoadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()

    @JvmField
    var pendingIds = emptySet<Any?>()
    @JvmField
    var hiddenIds = emptySet<Any?>()
    var lastValue: Any = emptyList<Any?>()

    /**
     * WhileSubscribed(3000) keeps badgeFlow collected for 3 seconds after the last subscriber
     * leaves, so a quick resubscribe does not restart it. Readers see false until the first value
     * arrives.
     */
    val uiState = prefs.badgeFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(3000),
            initialValue = false
        )

    init {
        viewModelScope.launch {
            DevProfileSyncCoroutine(this@DevProfilesViewModel, 0).run()
        }
    }


}
