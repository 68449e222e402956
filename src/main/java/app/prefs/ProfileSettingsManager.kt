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
import app.battery.FoldStateMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class ProfileSettingsManager(
    private val context: Context,
    private val dataStore: DataStore<Preferences>,
    customRepo: CustomProfilesRepo,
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

    /**
     * The screen-off refresh-rate settings as the service's controller and the screen read them:
     * enabled while the switch is on, the service runs and the app is pro; the rates the device
     * offers; the switch itself; the Hz (the profile's lowest until one is stored); the rate mode
     * of the screen in use now, which the engine keeps; and ignore-while-charging.
     */
    val refreshStateFlow: Flow<AodHzPrefs> = combine(
            dataStore.data,
            devProfsRepo.profileFlow,
            refreshRateFlow,
            FoldStateMonitor.foldedStateFlow,
            GmhService.runningFlow
        ) { prefs, devProf, modes, folded, running ->
            val switchOn = prefs[fcLwstHzKey] == true
            AodHzPrefs(
                switchOn && running && (context as GmhApp).isPro(),
                devProf.refreshRates,
                switchOn,
                prefs[fcLwstHzHzKey] ?: devProf.refreshRates.minOrNull() ?: 60f,
                if (folded) modes.coverScreen else modes.mainScreen,
                prefs[fcLwstHzIocKey] == true
            )
        }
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
