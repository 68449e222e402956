package app.profilesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.ProfileSettingsManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The lowest-Hz profile setting; writes go through the manager, which keeps its pro check. */
class ProfileSettingsViewModel(val settingsManager: ProfileSettingsManager) : ViewModel() {

    /** The forced lowest rate, null while disabled or before the first read. */
    val floatSize: StateFlow<Float?> =
        settingsManager.floatSizeFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { settingsManager.updateServiceEnabled(enabled) }
    }

    fun resetToProfileMinimum() {
        viewModelScope.launch { settingsManager.applyFloatSize() }
    }
}
