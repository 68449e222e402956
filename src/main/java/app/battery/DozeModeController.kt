/*
 * Writes device idle (doze) constants and battery saver settings, always gated on the
 * WRITE_SECURE_SETTINGS grant, with some entry points also requiring the pro status of the app.
 * Each public path loads a SyncConfig from the sync manager's flows and takes a minute limit from
 * it or from its caller. writeDozeConfig turns that limit into constants through buildConfig and
 * stores them through a lazily made CornerSettings holder. updateBatterySaverMode then sets or
 * relaxes the HzStateStore settings. The constructor launches an ActionCoroutine on the app's
 * background scope.
 */
package app.battery

import android.content.Context
import android.os.Build
import app.config2.DeviceSettings
import app.config2.HzStateStore
import app.listeners.ActionCoroutine
import app.prefs.BackgroundSyncManager
import app.prefs.SyncConfig
import app.worker.CornerSettings
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import power.idle.DeviceIdleConstants

class DozeModeController(
    val context: Context,
    private val settings: BackgroundSyncManager,
    private val batterySaverManager: HzStateStore
) {

    /**
     * Defaults that loadConfig overlays; only enabled, ready and limit are replaced, and the limit
     * of 80 stays when the window flow yields null.
     */
    private var currentConfig = SyncConfig(
        enabled = false,
        ready = false,
        initialized = false,
        limit = 80,
        bootCompleted = false,
        setupCompleted = false,
        backgroundRestrictionsDisabled = false
    )

    /**
     * LazyThreadSafetyMode.NONE means no locking, so the first load or store should not race from
     * several threads.
     */
    private val configHolder by lazy(LazyThreadSafetyMode.NONE) { CornerSettings(15, this) }


    /**
     * On API 35+ the result only reports whether the permission is held; below that, it compares
     * the constants buildConfig would produce with what the holder currently loads.
     */
    fun isConfigCurrent(limit: Int): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35+ only the WRITE_SECURE_SETTINGS grant is checked.
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            context.checkPermission(
                android.Manifest.permission.WRITE_SECURE_SETTINGS,
                pid,
                uid
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            // A limit of 0 falls back to 96 * 60 = 5760 minutes, matching writeDozeConfig so both
            // build the same constants.
            val desired = buildConfig(limit.takeIf { it != 0 } ?: 96 * 60)
            val current = configHolder.load()
            val matches = desired == current
            matches
        }
    }

    init {
        GmhApp.backgroundScope.launch {
            ActionCoroutine<Boolean>(19, null, this@DozeModeController).invoke(this)
        }
    }

    /** The stored quick-doze switch (already false without pro) over the current config. */
    private suspend fun loadConfig(): SyncConfig {
        // Suspends until each flow emits once; the single switch value fills both enabled and
        // ready.
        val on = settings.settingsFlow.first()
        return currentConfig.copy(enabled = on, ready = on, limit = settings.windowFlow.first() ?: currentConfig.limit)
    }

    suspend fun checkAndApply(): Boolean {
        val config = loadConfig()

        // Returns true only when constants were actually written.
        if (!config.enabled || !config.ready) return false

        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, pid, uid) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return false
        }

        val limit = config.limit
        val isVer15 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM

        // On API 35+ it writes every time, because isConfigCurrent there checks only the
        // permission, which was just confirmed.
        if (isVer15 || !isConfigCurrent(limit)) {
            writeDozeConfig(turnOn = true, limit = limit)
            return true
        }
        return false
    }

    // Only brings the battery saver state in line with the current preferences
    suspend fun syncDozeConfig() {
        // The context must be a GmhApp, or this cast throws.
        if (!(context as GmhApp).isPro()) return

        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, pid, uid) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return
        }

        val config = loadConfig()
        val isEnabled = config.ready

        // Passes false so that turning off here leaves the saver settings untouched.
        updateBatterySaverMode(turnOn = isEnabled, writeOnDisableForLp = false)
    }

    suspend fun updateDozeState(turnOn: Boolean, force: Boolean) {

        // force skips the pro check but not the permission check.
        if (!(context as GmhApp).isPro() && !force) return

        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, pid, uid) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing is written; the sync manager is told whether the
            // stored constants still match.
            val config = loadConfig()
            val isConfigCurrent = isConfigCurrent(config.limit)
            settings.refreshIfEnabled(isConfigCurrent)
            return
        }

        val config = loadConfig()
        val limit = config.limit

        // Doze constants are written before the battery saver settings.
        writeDozeConfig(turnOn = turnOn, limit = limit)
        updateBatterySaverMode(turnOn = turnOn, writeOnDisableForLp = true)
    }

    suspend fun applyBatterySaverState(limit: Int, isEnabled: Boolean?) {
        if (!(context as GmhApp).isPro()) return

        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, pid, uid) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            val config = loadConfig()
            val isConfigCurrent = isConfigCurrent(config.limit)
            settings.refreshIfEnabled(isConfigCurrent)
            return
        }

        // A null argument falls back to the stored switch.
        val finalIsEnabled = isEnabled ?: loadConfig().ready

        writeDozeConfig(turnOn = finalIsEnabled, limit = limit)
        updateBatterySaverMode(turnOn = finalIsEnabled, writeOnDisableForLp = true)
    }

    private fun writeDozeConfig(turnOn: Boolean, limit: Int) {

        val pid = android.os.Process.myPid()
        val uid = android.os.Process.myUid()
        if (context.checkPermission(android.Manifest.permission.WRITE_SECURE_SETTINGS, pid, uid) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return
        }

        val sensorTimeout = limit.takeIf { it != 0 } ?: 96 * 60

        if (turnOn) {
            val config = buildConfig(sensorTimeout)

            // On API 35+ storing replaces all device idle constants; any not in the config are cleared.
            configHolder.store(config)
        } else {
            // Turning off stores null rather than an empty config.
            configHolder.store(null)
        }
    }

    private fun updateBatterySaverMode(turnOn: Boolean, writeOnDisableForLp: Boolean) {
        val state = batterySaverManager
        if (turnOn) {
            val target = DeviceSettings(
                syncEnabled = null,
                overrideFlags = 106111
            )
            val current = state.getSettings()
            // Skips the write when the settings already equal the target.
            if (current != target) {
                state.setSettings(target, true)
            }
        } else {
            // Clears the four disable and defer fields to null and sets quickDozeEnabled false,
            // keeping every other field of the current settings.
            if (writeOnDisableForLp) {
                val current = state.getSettings()
                val target = current.copy(
                    animationDisabled = null,
                    soundtriggerDisabled = null,
                    fullBackupDeferred = null,
                    keyValueBackupDeferred = null,
                    quickDozeEnabled = false
                )
                state.setSettings(target, false)
            }
        }
    }

    companion object {

        /**
         * Derives the idle timeouts from minutes; for 5760 minutes the never timeout is
         * 345,600,000 ms, the sensor timeout is max(28800, 240) minutes = 1,728,000,000 ms, and
         * the accelerometer timeout is min(1152, 5) = 5 s, i.e. 5000 ms.
         */
        fun buildConfig(minutes: Int): DeviceIdleConstants {
            val neverTimeout = minutes.toLong() * 60_000L
            val sensorTimeout = (minutes * 5).coerceAtLeast(240) * 60 * 1_000L
            val accelerometerTimeout = (minutes.toLong() / 5L).coerceAtMost(5L) * 1_000L
            return DeviceIdleConstants(
                neverTimeout.toClampedInt(),
                neverTimeout.toClampedInt(),
                sensorTimeout.toClampedInt(),
                accelerometerTimeout.toClampedInt(),
                neverTimeout.toClampedInt(),
                neverTimeout.toClampedInt(),
                ((minutes.toLong() * 5L).coerceAtLeast(240L) * 60_000L).toClampedInt(),
                -999291392
            )
        }

        /**
         * Saturates instead of wrapping; for example, 40,000 minutes gives 2,400,000,000 ms, which
         * is stored as Int.MAX_VALUE.
         */
        private fun Long.toClampedInt(): Int {
            return when {
                this > Int.MAX_VALUE -> Int.MAX_VALUE
                this < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> this.toInt()
            }
        }
    }
}
