package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import app.doze.DisplaySettingsObserver.Companion.refreshRateFlow
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.Dispatchers
import app.battery2.RefreshRateModes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ProfileSettingsManager(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    customRepo: MainController,
    private val devProfsRepo: DevProfilesRepo
) {

    /**
     * Only prefs and the profile shape the value. The other inputs trigger recomputation only.
     */
    val floatSizeFlow = combine(
            dataStore.data,
            devProfsRepo.profileFlow,
            refreshRateFlow,
            GmhService.runningFlow,
            customRepo.customFlow
        ) {
            prefs,
            devProf,
            _,
            _,
            _ ->

            if (prefs[fcLwstHzKey] == true)
                // A stored Hz value overrides the profile's lowest rate. The result is null if the
                // profile has no rates. Unlike qdz, a missing fc_lwst_hz key means disabled.
                prefs[fcLwstHzHzKey] ?: devProf.refreshRates.minOrNull()
            else
                null

        }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    companion object {

        @JvmField
        val fcLwstHzKey = booleanPreferencesKey("fc_lwst_hz")
        @JvmField
        val fcLwstHzIocKey = booleanPreferencesKey("fc_lwst_hz_ioc")
        @JvmField
        val fcLwstHzHzKey = floatPreferencesKey("fc_lwst_hz_hz")

    }

    suspend fun applyFloatSize() {
        val profile =
            devProfsRepo.profileFlow.first()
        // Falls back to 60f when the profile lists no refresh rates.
        val defaultFloatSize =
            profile.refreshRates.minOrNull() ?: 60f

        dataStore.edit {
            it[fcLwstHzHzKey] = defaultFloatSize
        }
    }

    suspend fun updateServiceEnabled(enabled: Boolean) {
        // Non-pro calls leave the stored flag unchanged.
        if (!(context as GmhApp).isPro()) {
            return
        }

        dataStore.edit {
            it[fcLwstHzKey] = enabled
        }
    }

    /** The stored preferences as they change (the screen-off tab reads quick doze's interval and badge). */
    val preferencesFlow get() = dataStore.data

    /** The application, as the screen-off Hz combine ([ListPrefsCompute]) reads it for the pro check. */
    @JvmField
    val application: Context = context

    /**
     * The screen-off refresh-rate settings (ListPrefsCompute) that the screen, the main tab's row and the service's
     * controller read, from the stored switch, Hz and ignore-while-charging, the device's profiles, the rate modes,
     * whether the service runs and the licence state (the stored Hz and ignore-while-charging need a licence).
     */
    @Suppress("UNCHECKED_CAST")
    val refreshStateFlow: Flow<AodHzPrefs> = combine(
            dataStore.data,
            devProfsRepo.deviceProfiles,
            refreshRateFlow,
            GmhService.runningFlow,
            customRepo.customFlow,
            ListPrefsCompute(this, null) as suspend (Preferences, DeviceProfiles, RefreshRateModes, Boolean, Any?) -> AodHzPrefs
        )
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    suspend fun updateScreenOffHz(hz: Float) {
        dataStore.edit {
            it[fcLwstHzHzKey] = hz
        }
    }

    suspend fun updateIgnoreOnCharge(ignore: Boolean) {
        dataStore.edit {
            it[fcLwstHzIocKey] = ignore
        }
    }

}
