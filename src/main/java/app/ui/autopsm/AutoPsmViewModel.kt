package app.ui.autopsm

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.LocationMode
import app.prefs.AutoPsmPrefs
import app.prefs.PowerSaveSettings
import app.prefs.PreferenceWriter
import app.prefs.PrefsEdit
import app.prefs2.PrefKeys
import app.util.DialogActions
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.psmso.AutoPsmActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/** View model of the power-saving-on-screen-off screen (AutoPsmActivity). */
class AutoPsmViewModel(private val settings: PowerSaveSettings) : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    private val dataStore get() = settings.dataStore as DataStore<Preferences>

    /** The battery saver's location mode while the screen is off (PowerManager's LOCATION_MODE_* value). */
    private val locationMode: Flow<LocationMode> = flow {
        val mode = settings.context.getSystemService(PowerManager::class.java).locationPowerSaveMode
        emit(LocationMode.entries.getOrElse(mode) { LocationMode.NO_CHANGE })
    }

    /**
     * The screen's state: the stored settings, whether the accessibility service runs and the
     * location mode, combined by the first commit's AutoPsmFlowCollector (mode 0).
     */
    @Suppress("UNCHECKED_CAST")
    val autoPsmFlow: Flow<AutoPsmUiState> = combine(
        settings.settingsFlow as Flow<AutoPsmPrefs>,
        GmhService.isRunning,
        locationMode,
        AutoPsmFlowCollector(4, null, 0) as suspend (AutoPsmPrefs, Boolean, LocationMode) -> AutoPsmUiState
    )

    /** Stored only for pro users, like every other pro setting. */
    fun setAutoPsmEnabled(enabled: Boolean) {
        if (!(settings.context as GmhApp).isPro()) return
        viewModelScope.launch { dataStore.edit { it[PrefKeys.AUTO_PSM as Preferences.Key<Boolean>] = enabled } }
    }

    fun setAutoPsmIoc(enabled: Boolean) {
        viewModelScope.launch {
            dataStore.edit { it[PowerSaveSettings.autoPsmIoc as Preferences.Key<Boolean>] = enabled }
        }
    }

    /** PsmDialog's choice: power saving is turned off when the screen comes back on (psm_off_on_start). */
    @Suppress("UNCHECKED_CAST")
    fun setPsmOffOnStart(enabled: Boolean) {
        viewModelScope.launch { PrefsEdit.edit(settings.dataStore, PreferenceWriter(enabled, null, 5) as suspend (MutablePreferences) -> Unit) }
    }

    /** The battery-saver settings, as the first commit's AutoPsmClickListener (mode 0) opens them. */
    fun openPsmSettings(activity: AutoPsmActivity) = AutoPsmClickListener(activity, 0).onClick(null)

    fun openGpsModeSettings(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /** The access dialog's positive button leads to the accessibility settings. */
    fun onAccessDialogResult(activity: Activity, result: Bundle) {
        if (result.getString("button") == "POSITIVE") DialogActions.onConfirmed(activity)
    }
}
