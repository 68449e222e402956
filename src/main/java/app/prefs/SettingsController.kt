package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.battery.FoldStateMonitor
import app.battery2.BatteryMonitor
import app.battery2.DeviceFlags
import app.model.resolution.MinMaxRefreshRates
import app.state.AppFlows
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import app.worker.RefreshState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Owns threshold, level and power settings in the DataStore. Most setters are gated on pro, and
 * some also require the service to be running.
 */
class SettingsController(
    @JvmField
    val context: Context,
    val prefsDataStore: DataStore<Preferences>,
    val devProfsRepo: DevProfilesRepo,
    customRepo: CustomProfilesRepo,
    val batteryStatusProvider: BatteryMonitor
) {

    /**
     * refreshThreshold uses only constructor parameters, so it does not depend on the properties
     * initialised below this block.
     */
    init {
        // Runs asynchronously on every construction. Stored min/max thresholds are replaced with
        // device-derived values (the setters below write the rates under keys of their own).
        GmhApp.appScope.launch { refreshThreshold() }
    }

    /**
     * A missing key reads as false.
     */
    val keepRrmFlow = prefsDataStore.data.map { it[keepRrmKey] ?: false }.distinctUntilChanged()

    val batteryFlow = combine(
        prefsDataStore.data,
        customRepo.customProfiles,
        FoldStateMonitor.foldableState
    ) { prefs, customProfiles, folded -> Triple(prefs, customProfiles, folded) }.distinctUntilChanged()

    val thresholdFlow = combine(prefsDataStore.data, batteryFlow) { prefs, battery ->
        prefs to battery
    }.distinctUntilChanged()

    /**
     * Emits null while levelKey has never been written.
     */
    val levelFlow = prefsDataStore.data.map { it[PrefKeys.levelKey] }.distinctUntilChanged()

    val combinedThresholdFlow = combine(
        AppFlows.baseFlow,
        thresholdFlow,
        customRepo.customProfiles
    ) { base, threshold, customProfiles -> Triple(base, threshold, customProfiles) }.distinctUntilChanged()

    val stateFlow = combine(prefsDataStore.data, customRepo.customProfiles) { prefs, customProfiles ->
        prefs to customProfiles
    }.distinctUntilChanged()

    // Combined on a background dispatcher; only the latest value is kept for slow collectors.
    val combinedStateFlow = combine(
        prefsDataStore.data,
        devProfsRepo.profiles,
        customRepo.customProfiles,
        GmhService.service
    ) { prefs, devProfiles, customProfiles, serviceOn ->
        listOf(prefs, devProfiles, customProfiles, serviceOn)
    }.flowOn(Dispatchers.Default).conflate()

    /** The device's refresh rates; the store keeps no separate allowed list, so both lists are the display's rates. */
    val refreshStateFlow: Flow<RefreshState> =
        devProfsRepo.profiles.map { RefreshState(it.refreshRates, it.refreshRates) }.distinctUntilChanged()

    /** The system battery saver state, read on collection and again on every change broadcast. */
    val powerSaveFlow: Flow<Boolean> = callbackFlow {
        val power = context.getSystemService(PowerManager::class.java)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                trySend(power?.isPowerSaveMode == true)
            }
        }
        context.registerReceiver(receiver, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        trySend(power?.isPowerSaveMode == true)
        awaitClose { context.unregisterReceiver(receiver) }
    }.distinctUntilChanged()

    /**
     * The rate settings in effect: the store, the device's rates, the pro state and the running service, the two checks
     * the setters below make (the loader reads the power-saving, low-battery and cover values only past them).
     */
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<HzControlPrefs> =
        combine(prefsDataStore.data, refreshStateFlow, kotlinx.coroutines.flow.flow<Any?> { emitAll((context as GmhApp).appPrefsRepo.darkModeFlow) }.map { (it as AppPrefs).isMasterOn }, GmhService.service) { prefs, rates, psm, verySmooth ->
            val loader = MiraFenPrefsLoader(this, null) as suspend (Any?, Any?, Any?, Any?) -> Any?
            loader(prefs, rates, psm, verySmooth) as HzControlPrefs
        }.distinctUntilChanged()

    companion object {
        // 3000 ms on limited One UI 6+ devices, 2000 ms on older limited devices, and 750 ms
        // otherwise.
        @JvmField
        val pollIntervalMs: Int =
            if (DeviceFlags.isRefreshRateLimited) {
                if (DeviceFlags.isOneUi6OrLater) 3_000 else 2_000
            } else {
                750
            }
        @JvmField
        val keepRrmKey = booleanPreferencesKey("keep_rrm")

        // The delay never goes below 1500 ms. An interval of 750 gives 1500, while 2000 and 3000
        // are kept as they are.
        @JvmField
        val minPollDelayMs = (if (pollIntervalMs < 1_500) {
            1_500
        } else pollIntervalMs).toLong()
    }

    suspend fun refreshThreshold() {
        // An empty refresh-rate list falls back to 60f.
        val newMinThreshold = devProfsRepo.profiles.first().refreshRates.minOrNull() ?: 60f
        // The max threshold is never below DeviceFlags.maxRefreshRate. For example, rates [60, 90]
        // with a device max of 120 give 120.
        val newMaxThreshold = maxOf(
            DeviceFlags.maxRefreshRate,
            devProfsRepo.profiles.first().refreshRates.maxOrNull() ?: 60f
        )
        // Both keys are written in one edit, so collectors never see one updated without the
        // other.
        prefsDataStore.edit {
            it[PrefKeys.minThresholdKey] = newMinThreshold
            it[PrefKeys.maxThresholdKey] = newMaxThreshold
        }
    }

    /**
     * Enables or disables power saving (only effective for PRO users).
     *
     * @param enabled Set true to enable, false to disable.
     */
    suspend fun setPowerSaving(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            prefsDataStore.edit { it[PrefKeys.powerSavingKey] = enabled }
        }
    }

    /**
     * Enables or disables screen saving (only effective for PRO users).
     *
     * @param enabled Set true to enable, false to disable.
     */
    suspend fun setScreenSaving(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            prefsDataStore.edit { it[PrefKeys.screenSavingKey] = enabled }
        }
    }

    /**
     * Enables or disables doze mode handling (only effective for PRO users).
     *
     * @param enabled Set true to enable, false to disable.
     */
    suspend fun setDozeMode(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            prefsDataStore.edit { it[PrefKeys.dozeModeKey] = enabled }
        }
    }

    /**
     * Stores the keep-alive preference for the current fold state
     * (only effective for PRO users).
     *
     * @param enabled Set true to enable, false to disable.
     */
    suspend fun setKeepAlive(enabled: Boolean) {
        if (!(context as GmhApp).isPro()) return

        // Fold state is sampled once at call time. Only that state's key is written, and the other
        // keeps its value.
        if (FoldStateMonitor.foldableState.value) {
            prefsDataStore.edit { it[PrefKeys.keepAliveFoldedKey] = enabled }
        } else {
            prefsDataStore.edit { it[PrefKeys.keepAliveKey] = enabled }
        }
    }

    /**
     * Keep smooth in power saving (keep_rrm, the flag the engine collects; only effective for PRO users).
     *
     * @param enabled Set true to keep the smooth rate in power saving.
     */
    suspend fun setFeatureEnabled(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            prefsDataStore.edit(PreferenceWriter(enabled, null, 12) as suspend (MutablePreferences) -> Unit)
        }
    }

    /**
     * The CPU limit kept with it (keep_rrm_rp, which the engine applies as restricted performance in power
     * saving; only effective for PRO users).
     *
     * @param enabled Set true to enforce the CPU limit.
     */
    suspend fun setFeatureFlag(enabled: Boolean) {
        if ((context as GmhApp).isPro()) {
            prefsDataStore.edit(PreferenceWriter(enabled, null, 13) as suspend (MutablePreferences) -> Unit)
        }
    }

    suspend fun setMinLevel(minLevel: Float) {
        // Requires both pro and a running service. Otherwise the call is silently dropped.
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(SettingsWriteLambda(minLevel, null, 4) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setMaxLevel(maxLevel: Float) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(SettingsWriteLambda(maxLevel, null, 5) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Requires only pro, unlike the level setters, which also need the service running.
     */
    suspend fun setLowThreshold(minThreshold: Float) {
        if (!(context as GmhApp).isPro()) return
        prefsDataStore.edit(SettingsWriteLambda(minThreshold, null, 6) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setHighThreshold(maxThreshold: Float) {
        if (!(context as GmhApp).isPro()) return
        prefsDataStore.edit(SettingsWriteLambda(maxThreshold, null, 7) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setCriticalLevel(criticalLevel: Float) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(SettingsWriteLambda(criticalLevel, null, 8) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setWarnLevel(warnLevel: Float) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(SettingsWriteLambda(warnLevel, null, 9) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Each range setter stores the max and the min under its state's keys through ValueWriter; each
     * single-rate setter above its high-mode rate through SettingsWriteLambda.
     */
    suspend fun addEntry(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        threshold.toString()
        prefsDataStore.edit(ValueWriter(threshold, null, 0) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun removeEntry(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(ValueWriter(threshold, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun logEntry(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro()) return
        threshold.toString()
        prefsDataStore.edit(ValueWriter(threshold, null, 2) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun clearEntries(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro()) return
        prefsDataStore.edit(ValueWriter(threshold, null, 3) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun notifyEntry(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        threshold.toString()
        prefsDataStore.edit(ValueWriter(threshold, null, 4) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun flushEntry(threshold: MinMaxRefreshRates) {
        if (!(context as GmhApp).isPro() || !GmhService.service.value) return
        prefsDataStore.edit(ValueWriter(threshold, null, 5) as suspend (MutablePreferences) -> Unit)
    }
}
