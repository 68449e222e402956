/*
 * Holds the screen's slider, toggle and mode state in private MutableStateFlows, exposed read-only
 * under several getter names. Construction starts two coroutines in viewModelScope that end when
 * the ViewModel is cleared. showStored replaces the slider and mode states, and nothing in this
 * class rewrites the toggle state after its initial value.
 */
package app.brimeno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.RefreshRateController
import app.brimeno.live.followStoredRanges
import app.prefs.DataStorePrefs
import app.prefs.DevSettingsStore
import app.prefs.MainController
import app.prefs.SettingsController
import app.worker.CoroutineBlock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DisplayProfilesViewModel(
    val defaultProfRepo: SettingsController,
    devProfsRepo: DataStorePrefs,
    customRepo: MainController,
    val qsTilesRepo: DevSettingsStore,
    val refreshRateModeManager: RefreshRateController,
) : ViewModel() {

    private val _sliderState = MutableStateFlow(SliderInitUiState(0.0f, 240.0f, emptyList<Any>(), 0.0f, false, false))
    val sliderState: StateFlow<SliderInitUiState> = _sliderState.asStateFlow()
    private val _toggleState = MutableStateFlow(
        BrimeNoUiState(true, false, false, false, false, false, 1.0f, false, false, false, 0.0f, false, false)
    )
    val toggleState: StateFlow<BrimeNoUiState> = _toggleState.asStateFlow()
    /**
     * Alias getter that returns the same toggleState flow, so collectors of either name observe
     * identical values.
     */
    val uiState: StateFlow<BrimeNoUiState> get() = toggleState
    private val _modeState = MutableStateFlow(
        HzSettingsUiState(1, 60.0f, 60.0f, 60.0f, 61.0f, 60.0f, 61.0f, 60.0f, 61.0f, 60.0f)
    )
    val modeState: StateFlow<HzSettingsUiState> = _modeState.asStateFlow()
    val primaryUiState: StateFlow<HzSettingsUiState> get() = modeState
    val secondaryUiState: StateFlow<SliderInitUiState> get() = sliderState

    init {
        // customRepo and devProfsRepo are used only by this block, so they stay plain constructor
        // parameters instead of properties.
        viewModelScope.launch(block = CoroutineBlock(this, customRepo, devProfsRepo, 19))
    }

    init {
        // Launched separately, so this collection runs concurrently with the block above instead
        // of waiting for it to finish.
        viewModelScope.launch { followStoredRanges() }
    }

    /** The stored values as the screen shows them (followStoredRanges); null leaves a state as it is. */
    fun showStored(slider: SliderInitUiState?, mode: HzSettingsUiState?) {
        // A null argument leaves that state as it is, and a value equal to the current one does
        // not notify collectors, since StateFlow conflates equal values.
        slider?.let { _sliderState.value = it }
        mode?.let { _modeState.value = it }
    }
}
