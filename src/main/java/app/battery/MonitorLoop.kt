/*
 * Runs one of six long-lived watchers over a RefreshRateManager, chosen by kind, and writes its
 * results back onto that manager. Kinds 0 and 1 react to display, system, or file-mode changes by
 * calling updateRefreshRate. Kinds 2 and 3 copy battery level and charging state into fields.
 * Kinds 4 and 5 work through the shared timing fields lastUpdateTime, delayMillis,
 * extraDelayMillis and updatePending.
 */
package app.battery

import app.doze.DisplaySettingsObserver
import app.doze.SystemState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class MonitorLoop(private val host: RefreshRateManager, private val kind: Int = 0) : suspend (CoroutineScope) -> Unit {

    /**
     * The continuation argument is ignored, so this builds the same object as the primary
     * constructor.
     */
    constructor(host: RefreshRateManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(host, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Any kind other than 0 to 4, negatives included, falls to pollWhileActive.
            0 -> collectDisplayState()
            1 -> watchFileMode()
            2 -> watchBatteryLevel()
            3 -> watchCharging()
            4 -> waitAndClear()
            else -> pollWhileActive()
        }
    }

    suspend fun collectDisplayState() {
        // combine emits only after all three flows have emitted once; after that, each emission
        // causes one updateRefreshRate call.
        combine(
            DisplaySettingsObserver.refreshRateState,
            host.refreshSettings.displayFlow.debounce(100),
            SystemState.updates.debounce(200).distinctUntilChanged()
        ) { mode, display, update -> Triple(mode, display, update) }
            .collect { host.updateRefreshRate() }
    }

    suspend fun watchFileMode() {
        // mapLatest cancels an unfinished profile load when fileMode changes again, so the refresh
        // follows the newest mode.
        SharedState.fileMode
            .mapLatest { ProfileLoader(host).loadProfiles() }
            .collectLatest { host.updateRefreshRate() }
    }

    suspend fun watchBatteryLevel() {
        host.refreshSettings.batteryLevel.debounce(100).collect { host.batteryLevel = it.toFloat() }
    }

    suspend fun watchCharging() {
        host.refreshSettings.charging.collect { host.charging = it }
    }

    suspend fun waitAndClear() {
        val timeout = 5000L
        // If the coroutine is cancelled during this wait, extraDelayMillis keeps its value.
        delay(timeout)
        host.extraDelayMillis = 0
    }

    // Restores the base min rate once the hold time has elapsed
    suspend fun pollWhileActive() {
        while (host.updatePending) {
            val now = System.currentTimeMillis()
            // For example, with delayMillis 500, extraDelayMillis 0 and lastUpdateTime 1000, the
            // base rate is restored on the first check after time 1500.
            if (now - host.lastUpdateTime > host.delayMillis + host.extraDelayMillis) {
                host.settings.setMinRefreshRate(host.baseMinRate)
                host.updatePending = false
            }
            delay(host.delayMillis)
        }
    }
}
