package app.rates

import android.content.Context
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.prefs.AppStateController
import app.prefs.AsoSettingsRepository
import app.prefs.AutoSensorsRepository
import app.prefs.ForceResizeController
import app.prefs.PowerSaveSettings
import app.prefs.PreferenceWriter
import app.prefs.PrefsEdit
import app.prefs.SettingsController
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.netspeed.NetSpeedService
import data.ScopedProducer

// Suspending forms of repository calls the tab coroutines make under the names they use.

/** Pro-gated preference write, as the Java setters of these repositories do it. */
@Suppress("UNCHECKED_CAST")
private suspend fun writeIfPro(context: Context, store: ScopedProducer, writer: PreferenceWriter) {
    if ((context as GmhApp).isPro()) PrefsEdit.edit(store, writer as suspend (MutablePreferences) -> Unit)
}

suspend fun PowerSaveSettings.setPowerSaving(enabled: Boolean) =
    writeIfPro(context, dataStore, PreferenceWriter(enabled, null, 4))

suspend fun AsoSettingsRepository.saveState(isOn: Boolean) =
    writeIfPro(context, dataStore, PreferenceWriter(isOn, null, 7))

/** The net-speed indicator switch. */
suspend fun AutoSensorsRepository.setMonitoring(isOn: Boolean) =
    writeIfPro(context, dataStore, PreferenceWriter(isOn, null, 22))

suspend fun ForceResizeController.setEnabled(enabled: Boolean) = setForceResize(enabled)

suspend fun ForceResizeController.writeEnabled(enabled: Boolean) = writeForceResize(enabled)

suspend fun AppStateController.setCriticalLevel(enabled: Boolean) = setTracking(enabled)

fun GmhApp.serviceIntent(): Intent = Intent(this, NetSpeedService::class.java)

/** Only a pro licence unlocks it. */
fun GmhApp.isProOrDevUnlocked(): Boolean = isPro()

val SettingsController.dataStore: DataStore<Preferences> get() = prefsDataStore

val KEY_SUPPRESS_UNEVENTFUL_PSM = booleanPreferencesKey("suppress_uneventful_psm")

/** The per-app profiles switch, which the refresh-rate tab turns off with the standard mode (ScheduleUpdateJob.updateMode). */
suspend fun SettingsController.setEnabled(enabled: Boolean) {
    prefsDataStore.edit { it[app.prefs.CommonKeys.PER_APP_PROFILES] = enabled }
}

/** Applies a refresh-rate mode (ScheduleUpdateJob.updateMode): mode, resolution, restricted PM, cover. */
fun app.battery.RefreshRateController.select(mode: Int, resolution: app.model.resolution.Resolution?, restrictedPM: Boolean, cover: Boolean) =
    applyRefreshRate(mode, resolution, restrictedPM, cover)

/** The Hz monitor's switch (HZ_ON), as its screen, tile and Tasker action store it. */
@Suppress("UNCHECKED_CAST")
suspend fun sync.AutoSyncBinding.setHzMonitor(enabled: Boolean) {
    dataStore.edit(PreferenceWriter(enabled, null, 21) as suspend (MutablePreferences) -> Unit)
}
