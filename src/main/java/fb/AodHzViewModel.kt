package fb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aodhz.AodHzToggleTask
import app.prefs.AodHzPrefs
import app.prefs.ProfileSettingsManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The screen-off refresh-rate screen: the feature switch, the Hz used while the screen is off and
 * ignore-while-charging, all kept by [settingsManager] (which refuses the switch to non-pro users).
 */
class AodHzViewModel(val settingsManager: ProfileSettingsManager) : ViewModel() {

    /** Null until the settings are first read. */
    val state: StateFlow<AodHzPrefs?> =
        settingsManager.refreshStateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    fun updateEnabled(enabled: Boolean) {
        viewModelScope.launch(block = AodHzToggleTask(this, enabled, null, 0))
    }

    fun updateIgnoreOnCharge(ignore: Boolean) {
        viewModelScope.launch(block = AodHzToggleTask(this, ignore, null, 1))
    }

    /** The slider's value; the slider launches it in the view model's scope, so it outlives the screen. */
    suspend fun setScreenOffHz(hz: Float) = settingsManager.updateScreenOffHz(hz)
}
