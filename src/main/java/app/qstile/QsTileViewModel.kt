package app.qstile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.DevSettingsStore
import app.prefs.ProfileController
import app.prefs.QuickSettingsShortcutAction
import app.http.holders.CompatAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class QsTileViewModel(
    private val repository: ProfileController,
    adapter: CompatAdapter,
    val qsTilesRepo: DevSettingsStore
) : ViewModel() {

    /**
     * Repeats are dropped only after a 50 ms quiet gap.
     */
    @Suppress("UNCHECKED_CAST")
    val tilesFlow = (adapter.target as kotlinx.coroutines.flow.Flow<List<app.prefs.ResoWithState>>)
        .debounce(50)
        .distinctUntilChanged()

    /**
     * Whether the resolution quick-settings tile is enabled: its stored switch (slot 1 of the
     * store, rs_qs), else whether the tile sits in the panel.
     */
    val isMasterOn: Flow<Boolean> = qsTilesRepo.densityFlow.map { it as Boolean }

    /**
     * Profile and density changes arriving within 50 ms emit only the last pair. Until then
     * readers see SHOW_CHOICES with density off. WhileSubscribed() stops upstream as soon as the
     * last collector leaves.
     */
    val state: StateFlow<ResolutionQsUiState> = repository.profileFlow
        .combine(qsTilesRepo.densityFlow){ profile, addDensity ->
            ResolutionQsUiState((profile as app.prefs.ResolutionSwitchPrefs).quickSettingsShortcutAction, addDensity as Boolean)
        }
        .debounce(50)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ResolutionQsUiState(
                QuickSettingsShortcutAction.SHOW_CHOICES,
                false
            )
        )
}
