/*
 * Exposes two debounced StateFlows built from the settings binding and the flags store, shared in
 * viewModelScope while subscribed. Each starts from a fixed initial value until upstream emits.
 */
package app.qstile2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.DevSettingsStore
import app.display.refresh.DisplayMode
import app.prefs.OverlayPrefs
import sync.AutoSyncBinding
import app.flows.CombineTransform
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QsTilesModel(
    val devSettings: AutoSyncBinding,
    val qsTilesRepo: DevSettingsStore
) : ViewModel() {

    /**
     * combine emits only after both sources have emitted once, pairing the latest values and
     * casting the flag to Boolean. debounce(50) drops any value replaced within 50 ms, and
     * WhileSubscribed(3000L) keeps upstream alive 3 s after the last collector leaves.
     */
    @OptIn(FlowPreview::class)
    val combinedTiles: StateFlow<DeviceFlags> =
        devSettings.hzMonitorFlow
            .combine(qsTilesRepo.flagsFlow) { settings, enabled -> DeviceFlags(settings, enabled as Boolean) }
            .debounce(50)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(3000L),
                initialValue = DeviceFlags(null, false)
            )

    /**
     * Until tileFlow emits, collectors see OverlayPrefs(0, 0, 18, 0).
     */
    @OptIn(FlowPreview::class)
    val mergedTiles: StateFlow<OverlayPrefs> =
        devSettings.tileFlow
            .debounce(50)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(3000L),
                initialValue = OverlayPrefs(0, 0, 18, 0)
            )
}
