package app.profilecontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.MainController
import app.prefs.ProfileController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The active profile and its switches, applied through the profile controller. */
class ProfileControlViewModel(
    val profileController: ProfileController,
    val mainController: MainController
) : ViewModel() {

    /** The stored profile (with the service state for the controller the app graph builds). */
    val profile: StateFlow<Any?> =
        profileController.profileFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    fun applyProfile(name: String, isCustom: Boolean) {
        viewModelScope.launch { profileController.applyProfile(name, isCustom) }
    }

    fun setMonitoring(enabled: Boolean) {
        viewModelScope.launch { profileController.setMonitoring(enabled) }
    }

    fun setNotifications(enabled: Boolean) {
        viewModelScope.launch { profileController.setNotifications(enabled) }
    }
}
