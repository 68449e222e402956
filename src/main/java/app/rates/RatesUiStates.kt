package app.rates

import android.content.Context
import app.prefs.MainController
import app.prefs.WriteSecureSettingsChecker
import kotlinx.coroutines.flow.Flow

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

/** The master switch of the app's settings. */
@Suppress("UNCHECKED_CAST")
internal val MainController.flow: Flow<Boolean> get() = masterEnabled as Flow<Boolean>
