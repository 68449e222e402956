/*
 * Builds the list of shortcut tiles and keeps the chosen order and selection of them in DataStore.
 * buildShortcuts yields 17 fixed toggles plus one tile per resolution. orderFlow and selectedFlow
 * read the saved ids and drop any that no longer match a built tile. combinedFlow merges them into
 * the ordered, selected list. The setters write in the background, so the flows show a change only
 * after DataStore emits it.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.battery2.DeviceFlags
import app.shortcuts.TileInfo
import app.ui.ProviderFactory
import com.brabetra.gmh.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShortcutsRepo(context: Context, private val prefsDataStore: DataStore<Preferences>, customRepo: CustomProfilesRepo, private val devProfsRepo: DevProfilesRepo) {

    // Created on first use only
    val lazyProvider = lazy(LazyThreadSafetyMode.NONE) { ProviderFactory(context, 3).invoke() as Int }

    suspend fun buildShortcuts(): List<TileInfo> {
        // When DeviceFlags.isSamsungDevice is true, no resolution tiles are built. Otherwise the
        // first value of resolutionsFlow is read on every call, so each caller sees the current
        // resolutions.
        val profs = if(!DeviceFlags.isSamsungDevice) devProfsRepo.resolutionsFlow.map { it.toList() }.first() else emptyList()
        // Each id is "reso_change_" plus the value's string form, with action key reso_action and
        // that same string as action value.
        val lastShortcuts = profs.map { TileInfo("reso_change_$it", R.string.change_reso, it.toString(), "reso_action", it.toString()) }
        // Resolution tiles follow the 17 fixed ones, so in the default order they come last.
        return listOf(
            TileInfo("master_switch_on", R.string.master_switch_on, actionKey = "master_action", actionValue = "true"),
            TileInfo("master_switch_off", R.string.master_switch_off, actionKey = "master_action",actionValue = "false"),
            TileInfo("rrm_adaptive", R.string.adp_mode, actionKey = "rrm_action", actionValue = "1"),
            TileInfo("rrm_high", R.string.high_mode, actionKey = "rrm_action", actionValue = "2", apis = 12),
            TileInfo("rrm_standard", R.string.std_mode, actionKey = "rrm_action", actionValue = "0"),
            TileInfo("per_app_on", R.string.per_app_on, actionKey = "per_app_action",actionValue = "true"),
            TileInfo("per_app_off", R.string.per_app_off, actionKey = "per_app_action",actionValue = "false"),
            TileInfo("mirafen_on", R.string.mirafen_mod_on, actionKey = "pb_action", actionValue = "true"),
            TileInfo("mirafen_off", R.string.mirafen_mod_off, actionKey = "pb_action", actionValue = "false"),
            TileInfo("passthru_on", R.string.pass_thru_on, actionKey = "pt_action", actionValue = "true"),
            TileInfo("passthru_off", R.string.pass_thru_off, actionKey = "pt_action", actionValue = "false"),
            TileInfo("qdm_on", R.string.qdm_on, actionKey = "qdm_action", actionValue = "true"),
            TileInfo("qdm_off", R.string.qdm_off, actionKey = "qdm_action", actionValue = "false"),
            TileInfo("kms_on", R.string.kms_psm_on, actionKey = "kms_action", actionValue = "true"),
            TileInfo("kms_off", R.string.kms_psm_off, actionKey = "kms_action", actionValue = "false"),
            TileInfo("nsi_on", R.string.nsi_on, actionKey = "net_speed_action", actionValue = "true"),
            TileInfo("nsi_off", R.string.nsi_off, actionKey = "net_speed_action", actionValue = "false")
        ) + lastShortcuts
    }

    // Saved order, or the default one when nothing was saved yet
    val orderFlow =
        combine(prefsDataStore.data.map { prefs ->
            prefs[ORDER_KEY]?.split(",") ?: buildShortcuts().map { it.id }
        }, devProfsRepo.flow) { order, allProfs ->
            order.formOrderedSetFrom(allProfs)
        }

    // Saved selection, or all default shortcuts when nothing was saved yet
    val selectedFlow = combine(prefsDataStore.data.map { prefs ->
        prefs[SELECTED_KEY] ?: buildShortcuts().map { it.id }.toSet()
    }, devProfsRepo.flow) { selected, allProfs ->
        selected.formSetFrom(allProfs)
    }

    /**
     * Re-emits whenever the custom profiles, the order or the selection emit; the result is the
     * ordered tiles whose ids are in the selection.
     */
    val combinedFlow = combine(customRepo.flow, orderFlow, selectedFlow) { customProfs, order, selected ->
        order.combineWithSelectedDevAndCustomProfiles(selected, customProfs)
    }

    /**
     * An absent key reads as false.
     */
    val badgeFlow = prefsDataStore.data.map { it[BADGE_KEY] ?: false }


    val prefsStore: DataStore<Preferences> get() = prefsDataStore

    /** Adds the shortcut to the selected set or removes it from there (in the background). */
    fun setShortcutEnabled(id: String, enabled: Boolean) {
        // DataStore's edit runs the read-modify-write as one serialized transaction, so
        // overlapping toggles don't overwrite each other; this method returns before the write
        // happens.
        com.brabetra.gmh.application.GmhApp.backgroundScope.launch {
            prefsDataStore.edit { prefs ->
                val selected = prefs[SELECTED_KEY] ?: buildShortcuts().map { it.id }.toSet()
                // With nothing saved, the base is every default id, so disabling one keeps the
                // rest selected. For example, disabling nsi_off stores all ids except nsi_off.
                // Repeating an enable or a disable leaves the set unchanged.
                prefs[SELECTED_KEY] = if (enabled) selected + id else selected - id
            }
        }
    }

    /** Stores the shortcut ids in the given order (in the background). */
    fun setShortcutOrder(ids: List<String>) {
        com.brabetra.gmh.application.GmhApp.backgroundScope.launch {
            // orderFlow splits this string on commas, so ids must not contain a comma.
            prefsDataStore.edit { it[ORDER_KEY] = ids.joinToString(",") }
        }
    }

    val flow get() = combinedFlow

    /**
     * flow and shortcutsFlow both return the same combinedFlow.
     */
    val shortcutsFlow get() = combinedFlow

    // Saved ids -> shortcuts in that order; ids without a shortcut are skipped, new shortcuts are appended.
    private suspend fun List<String>.formOrderedSetFrom(@Suppress("UNUSED_PARAMETER") resolutions: Any?): List<TileInfo> {
        // Rebuilt on each call, so newly offered resolution tiles are included.
        val all = buildShortcuts()
        // Saved ids without a matching tile drop out, and repeats collapse via distinct. For
        // example, saved "nsi_on,gone,nsi_on" starts the list with just the nsi_on tile.
        val ordered = mapNotNull { id -> all.firstOrNull { it.id == id } }.distinct()
        // Tiles missing from the saved order are appended in their default order, so a newly
        // offered resolution tile appears at the end.
        return ordered + all.filter { it !in ordered }
    }

    // Saved selection restricted to ids of existing shortcuts.
    private suspend fun Set<String>.formSetFrom(@Suppress("UNUSED_PARAMETER") resolutions: Any?): Set<String> {
        val ids = buildShortcuts().map { it.id }.toSet()
        // LinkedHashSet keeps the saved set's iteration order; a saved resolution id whose
        // resolution is no longer offered is removed.
        return filterTo(LinkedHashSet()) { it in ids }
    }

    // The ordered shortcuts that are selected.
    private fun List<TileInfo>.combineWithSelectedDevAndCustomProfiles(selected: Set<String>, @Suppress("UNUSED_PARAMETER") customProfiles: Any?): List<TileInfo> =
        filter { it.id in selected }


    companion object {
        /**
         * Holds the ids joined by commas, as written by setShortcutOrder.
         */
        val ORDER_KEY = stringPreferencesKey("shortcuts_order")
        val SELECTED_KEY = stringSetPreferencesKey("selected_shortcuts")
        val BADGE_KEY = booleanPreferencesKey("shortcuts_badge")
        /**
         * ENABLED is the same key object as BADGE_KEY, exposed to Java as a static field.
         */
        @JvmField
        val ENABLED = BADGE_KEY
    }
}
