/*
 * Gives the battery tile screen one StateFlow that merges the repository's state with the quick
 * settings store's window flow, kept alive in the view model's scope.
 */
package app.mirafen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppStateController
import app.prefs.DevSettingsStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class BatteryTileViewModel(val miraFenRepo: AppStateController, val qsTilesRepo: DevSettingsStore) : ViewModel() {

    /**
     * Each pair of latest values goes through MiraFenUiStateBuilder; debounce(80) drops results
     * replaced within 80 ms, and sharing stops 4000 ms after the last collector leaves.
     */
    @JvmField
    val uiState =
        combine(
            miraFenRepo.stateFlow,
            qsTilesRepo.windowFlow,
            @Suppress("UNCHECKED_CAST") (
            MiraFenUiStateBuilder(3, null, 0)
                as suspend (app.prefs.MiraFenPrefs, Any?) -> MiraFenUiState)
        )
            .debounce(80)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(4000),
                MiraFenUiState(null, false)
            )

    /** The same state under the name the screen's jobs read. */
    val state get() = uiState

    val repository: AppStateController get() = miraFenRepo
}
