package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Constructor parameter order selects what profileFlow emits. (context, dataStore) emits the
 * ResolutionSwitchPrefs, and (dataStore, context) the AutoSyncPrefs of the auto-sync controller.
 */
class ProfileController {

    val context: Context
    val dataStore: DataStore<Preferences>
    /**
     * Typed Any? because the element type depends on which constructor built it.
     */
    val profileFlow: Flow<Any?>

    /** The resolution-switcher prefs under the name the extras tab's view model combines. */
    val statusFlow get() = profileFlow

    constructor(context: Context, dataStore: DataStore<Preferences>) {
        this.context = context
        this.dataStore = dataStore
        // The resolution switcher's prefs: the pro state (the tile works only while it holds), the tile's
        // shortcut action and the resolutions left out of it; the tile's own on/off switch is kept apart
        // (DevSettingsStore slot 1).
        profileFlow = dataStore.data.map { prefs ->
            ResolutionSwitchPrefs((context as GmhApp).isPro(), app.qstile.QsTileViewModel.shortcutAction(prefs),
                (prefs[app.qstile.DisabledResosRepo.DISABLED_RESOS] ?: emptySet()).toList())
        }.distinctUntilChanged()
    }

    constructor(dataStore: DataStore<Preferences>, context: Context) {
        this.dataStore = dataStore
        this.context = context
        // The auto-sync settings the sync controller follows: the switch holds for pro users while the
        // service runs; asy_ioc skips plugged-in screen-offs; res_syn records that sync was turned off.
        profileFlow = combine(dataStore.data, GmhService.service) { prefs, serviceOn ->
            val isPro = (context as GmhApp).isPro()
            AutoSyncPrefs(isPro, isPro && prefs[PrefKeys.monitoringKey] == true && serviceOn,
                prefs[SyncKeys.asyncIocKey] == true, prefs[PrefKeys.notificationsKey] == true)
        }.distinctUntilChanged()
    }

    /**
     * Reads the preference entries of the given profile from the current
     * preferences and writes them back to the DataStore.
     *
     * @param name Name of the profile.
     * @param isCustom Set true for a custom profile, false for a predefined one.
     */
    suspend fun applyProfile(name: String, isCustom: Boolean) {
        // Takes a single snapshot of the current preferences rather than collecting continuously.
        val entries = dataStore.data.map { prefs -> profileEntries(prefs, isCustom, name) }.first()
        // An empty entry list makes this edit write nothing.
        dataStore.edit { it.putAll(*entries.toTypedArray()) }
    }

    /**
     * Enables or disables monitoring (only effective for PRO users).
     *
     * @param enabled Set true to enable monitoring, false to disable.
     */
    suspend fun setMonitoring(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[PrefKeys.monitoringKey] = enabled }
        }
    }

    /**
     * Enables or disables notifications (works for all users).
     *
     * @param enabled Set true to enable notifications, false to disable.
     */
    suspend fun setNotifications(enabled: Boolean) {
        // Not gated on pro, unlike the other setters here.
        dataStore.edit { it[PrefKeys.notificationsKey] = enabled }
    }

    /** The entries that select the named profile. */
    private fun profileEntries(prefs: Preferences, isCustom: Boolean, name: String): List<Preferences.Pair<*>> =
        listOf(PrefKeys.profileKey to name)
}
