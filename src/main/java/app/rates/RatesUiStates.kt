package app.rates

import android.content.Context
import app.prefs.MainController
import app.prefs.WriteSecureSettingsChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates

// Combined values behind the main screen's view models; each holds the latest value of its sources.
data class RefreshRatesGroupUI(
    val context: Context,
    val profiles: Any?,
    val activeProfile: Any?,
    val monitor: Any?,
    val appState: Boolean,
    val modeEvent: Int
)

data class HvdTransitModeUI(val context: Context, val values: List<Any?>)

data class PsmSettingsUIState(val autoSync: Boolean, val tileStates: Any?)

data class CustomProfileUI(val isEnabled: Boolean, val hasPermission: Boolean, val profiles: Boolean)

sealed class TweaksUiState {
    data class QsTilesUi(val flow: Any?, val hasPermission: Boolean) : TweaksUiState()
    data class NetSpeedUi(val settings: Any?) : TweaksUiState()
    data class MiraFenUi(val isEnabled: Boolean, val hasPermission: Boolean) : TweaksUiState()
    data class TweaksUi(val isEnabled: Boolean, val custom: Boolean) : TweaksUiState()
}

/** WRITE_SECURE_SETTINGS grant state as a typed flow. */
@Suppress("UNCHECKED_CAST")
internal val WriteSecureSettingsChecker.flow: Flow<Boolean> get() = permissionFlow as Flow<Boolean>

/** The repositories' flows under the names the view models' first flows combine them by. */
internal val app.prefs.DevSettingsStore.tileStatesFlow: Flow<*> get() = optionsFlow
internal val app.prefs.DevSettingsStore.flow: Flow<*> get() = optionsFlow
internal val app.prefs.ProfileSettingsManager.isServiceEnabledFlow: Flow<Boolean> get() = com.brabetra.gmh.application.service.gmhservice.GmhService.stateFlow
internal val app.prefs.ForceResizeController.isEnabledFlow: Flow<Boolean> get() = scaleFlow.map { (it as app.prefs.TweakPrefs).enabled }
internal val app.prefs.AppStateController.isCritBatFlow: Flow<Boolean> get() = stateFlow.map { it.enabled }
internal val app.prefs.AutoSensorsRepository.speedFlow: Flow<TweaksUiState.NetSpeedUi> get() = settingsFlow.map { TweaksUiState.NetSpeedUi(it) }

/** The master switch of the app's settings. */
@Suppress("UNCHECKED_CAST")
internal val MainController.flow: Flow<Boolean> get() = masterEnabled as Flow<Boolean>

/** The refresh-rate card as PerAppRateCollector draws it: the mode of the screen in use and the stored switches. */
data class PerAppRatesUiState(val mode: Int, val keepSmooth: Boolean, val preventHigh: Boolean, val perApp: Boolean)

// The tab renderers under the names the observers collect with (the Java suspend lambdas, without a continuation).

/** Kind 0 draws the device info and profile summaries, kind 1 the Hz-monitor row (RefreshRatesUpdateContinuation). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun RefreshRatesCollector(rates: FragmentRefreshRates, kind: Int) =
    RefreshRatesUpdateContinuation(rates, null, kind) as suspend (Any?) -> Unit

/** Draws the screen-off Hz row (RefreshRateSettingsSuspendLambda label 0). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun PerAppSummaryCollector(rates: FragmentRefreshRates, onLabel: String, offLabel: String) =
    RefreshRateSettingsSuspendLambda(rates, onLabel, offLabel, null) as suspend (Any?) -> Unit

/** Draws one row of the extras tab; [mode] picks it (ExtraStateCollector). */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ExtraStateCollector(extra: FragmentExtra, mode: Int) =
    ExtraStateCollector(extra, null, mode) as suspend (Any?) -> Unit
