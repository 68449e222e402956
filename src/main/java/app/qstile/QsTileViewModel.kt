package app.qstile

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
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
     * Shortcut-action and density changes arriving within 50 ms emit only the last pair. Until then
     * readers see SHOW_CHOICES with density off. WhileSubscribed() stops upstream as soon as the
     * last collector leaves.
     */
    val state: StateFlow<ResolutionQsUiState> = repository.dataStore.data.map { shortcutAction(it) }
        .combine(qsTilesRepo.densityFlow){ profile, addDensity ->
            ResolutionQsUiState(profile, addDensity as Boolean)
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

    /** Where a tile row's switch stores whether its resolution is left out. */
    val settingsRepo = DisabledResosRepo(repository.dataStore)

    /** Stores what tapping the resolution tile does (the radio buttons of the screen). */
    suspend fun setShortcutAction(action: QuickSettingsShortcutAction) {
        repository.dataStore.edit { it[SHORTCUT_ACTION] = action.name }
    }

    companion object {
        /** The tile's shortcut action, kept as the enum constant's name. */
        val SHORTCUT_ACTION = stringPreferencesKey("qs_shortcut_action")

        /** The stored shortcut action; SHOW_CHOICES when none (or an unknown name) is stored. */
        fun shortcutAction(prefs: Preferences): QuickSettingsShortcutAction =
            QuickSettingsShortcutAction.entries.firstOrNull { it.name == prefs[SHORTCUT_ACTION] }
                ?: QuickSettingsShortcutAction.SHOW_CHOICES
    }
}
