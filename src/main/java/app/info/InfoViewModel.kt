package app.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.ProfileSourceStatus
import app.util.MultiKindHolder
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Which profile sources are stored for the main and the fold screen, for the info screen. */
class InfoViewModel(val sources: MultiKindHolder) : ViewModel() {

    val sourceStatus: StateFlow<ProfileSourceStatus?> =
        sources.profileStatus.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)
}
