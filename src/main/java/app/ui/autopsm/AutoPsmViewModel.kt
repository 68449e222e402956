package app.ui.autopsm

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery2.BatteryTileHelper
import app.prefs.AutoPsmPrefs
import app.prefs.PowerSaveSettings
import app.prefs2.PrefKeys
import app.util.DialogActions
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** View model of the power-saving-on-screen-off screen (AutoPsmActivity). */
class AutoPsmViewModel(private val settings: PowerSaveSettings) : ViewModel() {

    data class AutoPsmState(
        val isEnabled: Boolean,
        val isIocEnabled: Boolean,
        val isGpsModeSupported: Boolean,
        val isAccGranted: Boolean
    )

    @Suppress("UNCHECKED_CAST")
    private val dataStore get() = settings.dataStore as DataStore<Preferences>

    // AutoPsmPrefs fields in settingsFlow: vibrate = auto_psm (pro only), sound = auto_psm_ioc,
    // autoStart = gps_mode_actived.
    val autoPsmFlow: Flow<AutoPsmState> =
        combine(settings.settingsFlow, GmhService.isRunning) { prefs, running ->
            prefs as AutoPsmPrefs
            AutoPsmState(prefs.vibrate, prefs.sound, prefs.autoStart, running)
        }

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

    fun openPsmSettings(activity: Activity) {
        BatteryTileHelper.openBatterySaverSettings(activity)
    }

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
