package app.brimeno.live

import app.battery.FoldStateMonitor
import app.battery2.DeviceFlags
import app.brimeno.DisplayProfilesViewModel
import app.brimeno.HzSettingsUiState
import app.brimeno.SliderInitUiState
import app.prefs.PreventStdPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * Feeds the Hz control screen from the store: the sliders' labels are the device's rates, their values the ranges
 * the engine applies (SettingsController.flow), for the stored mode and the screen in use (the cover screen's while folded).
 */
internal suspend fun DisplayProfilesViewModel.followStoredRanges() {
    combine(
        defaultProfRepo.flow,
        defaultProfRepo.refreshStateFlow,
        refreshRateModeManager.modeRepo.prefs as StateFlow<PreventStdPrefs>,
        FoldStateMonitor.foldedStateFlow
    ) { p, state, stored, folded ->
        val rates = state.supportedRates
        // The app's stored mode (the engine runs adaptive as high where the device has no adaptive mode of its own).
        val mode = stored.mode
        val slider = SliderInitUiState(rates.minOrNull() ?: 60f, rates.maxOrNull() ?: 60f, rates, DeviceFlags.maxRefreshRate, folded, true)
        // Adaptive mode's lowest allowed lower value is the lowest default rate; the other modes show the low-battery rate there.
        slider to if (folded) {
            HzSettingsUiState(mode, p.coverStandardHz, p.coverPowerSaveHz, if (mode == 1) p.minDefaultHz else p.coverLowBatteryHz,
                p.coverAdaptiveMinHz, p.coverAdaptiveMaxHz, p.coverPowerSaveAdaptiveMaxHz, p.coverPowerSaveAdaptiveMinHz,
                p.coverLowBatteryAdaptiveMaxHz, p.coverLowBatteryAdaptiveMinHz)
        } else {
            HzSettingsUiState(mode, p.standardHz, p.powerSaveHz, if (mode == 1) p.minDefaultHz else p.lowBatteryHz,
                p.adaptiveMinHz, p.adaptiveMaxHz, p.powerSaveAdaptiveMaxHz, p.powerSaveAdaptiveMinHz,
                p.lowBatteryAdaptiveMaxHz, p.lowBatteryAdaptiveMinHz)
        }
    }.collectLatest { (slider, mode) ->
        // One rate leaves nothing to choose: the sliders keep the layout's scale.
        if (slider.supportedHz.size > 1 && slider != sliderState.value) {
            showStored(slider, null)
            // The screen applies each state 40 ms after it settles: the labels go first, as values select labels.
            delay(100)
        }
        showStored(null, mode)
    }
}
