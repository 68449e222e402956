package app.resize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.ForceResizeController
import app.prefs.MainController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Force-resize and animation-scale tweaks; the controller keeps its own pro and permission checks. */
class ForceResizeViewModel(
    val forceResizeController: ForceResizeController,
    val mainController: MainController
) : ViewModel() {

    /** The stored scale preferences, null until first read. */
    val scaleState: StateFlow<Any?> =
        forceResizeController.scaleFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    fun setForceResize(enabled: Boolean) {
        viewModelScope.launch { forceResizeController.setForceResize(enabled) }
    }

    fun applyScale(windowScale: Float, transitionScale: Float, animatorScale: Float) {
        viewModelScope.launch { forceResizeController.applyScale(windowScale, transitionScale, animatorScale) }
    }
}
