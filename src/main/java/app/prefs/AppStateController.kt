@file:Suppress("UNCHECKED_CAST")

package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.battery2.BatteryProtection
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Writes feature settings to the DataStore. Every setter is a no-op unless the context is a GmhApp
 * that reports pro.
 */
class AppStateController(
    @JvmField val context: Context,
    val dataStore: DataStore<Preferences>,
    customRepo: MainController,
    val batterySettings: BatteryProtection
) {

    /**
     * Emits again whenever preferences, service state or custom profiles change. Equal consecutive
     * MiraFenPrefs values are dropped.
     */
    val stateFlow: Flow<MiraFenPrefs> = combine(
        dataStore.data,
        GmhService.service,
        customRepo.masterEnabled,
        PrefsLoadLambda(2, null, this) as suspend (Any?, Any?, Any?) -> MiraFenPrefs
    ).distinctUntilChanged()

    /** The battery's limits that the stored values are clamped to. */
    @JvmField
    val limits: BatteryProtection = batterySettings

    /**
     * Stores a new level (only effective for PRO users).
     *
     * @param level New level value.
     */
    suspend fun updateLevel(level: Int) {
        // The cast throws ClassCastException if context is not a GmhApp, so callers must pass the
        // application context.
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[MiraFenKeys.miraFenMin] = level }
        }
    }

    /**
     * Stores a new threshold (only effective for PRO users).
     *
     * @param level New threshold value.
     */
    suspend fun updateThreshold(level: Int) {
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[PrefKeys.thresholdKey] = level }
        }
    }

    /**
     * Enables or disables the feature (only effective for PRO users).
     *
     * @param enabled Set true to enable, false to disable.
     */
    suspend fun setEnabled(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[PrefKeys.enabledKey] = enabled }
        }
    }

    /**
     * Stores a limit clamped to the current maximum (only effective for PRO users).
     *
     * @param limit Requested limit.
     */
    suspend fun syncLimit(limit: Int) {
        if (!(context as GmhApp).isPro()) return

        // Suspends until all three sources behind stateFlow have emitted at least once.
        val max = stateFlow.first().maximum
        // Only the upper bound is applied. With a max of 100, a limit of 150 is stored as 100 and
        // a limit of 80 is stored unchanged.
        val clamped = if (limit > max) max else limit

        dataStore.edit { it[PrefKeys.limitKey] = clamped }
    }

    /**
     * Enables or disables auto mode (only effective for PRO users).
     *
     * @param enabled Set true to enable auto mode, false to disable.
     */
    suspend fun setAutoMode(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[PrefKeys.autoModeKey] = enabled }
        }
    }

    /**
     * Enables or disables tracking (only effective for PRO users).
     *
     * @param enabled Set true to enable tracking, false to disable.
     */
    suspend fun setTracking(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            dataStore.edit { it[PrefKeys.trackingKey] = enabled }
        }
    }

    /**
     * Stores the list of apps (only effective for PRO users).
     *
     * @param apps New list of apps.
     */
    suspend fun updateApps(apps: ArrayList<String>) {
        if ((context as GmhApp).isPro()) {
            // Converting to a Set drops duplicate app entries, and list order is not kept.
            dataStore.edit { it[PrefKeys.appsKey] = apps.toSet() }
        }
    }
}
