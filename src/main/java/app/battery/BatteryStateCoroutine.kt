/*
 * Waits briefly, then branches on whether the battery is charging or plugged in. While it is,
 * every new repository state goes to the protection loop, and collectLatest cancels a run still in
 * progress when a newer state arrives. Otherwise it turns pass-through off and, when a full
 * capacity is known, sets the threshold to 100. The poll form only cancels the manager's poll job
 * after five seconds.
 */
package app.battery

import app.battery2.BatteryProtection
import app.worker.live.runProtectionLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.batteryStateCoroutine(p: BatteryProtectManager) {
    delay(400)
    val state = p.batteryStatusProvider.batteryInfo
    val isCharging = state.charging || state.isPlugged
    if (isCharging) {
        val wasCharging = Ref.BooleanRef()
        val wasFull = Ref.BooleanRef()
        val failureCount = Ref.IntRef()
        // Starts at -1, and the same counter and both flags are shared by every loop run.
        failureCount.element = -1
        p.miraFenRepo.stateFlow.collectLatest { data ->
            runProtectionLoop(p, this@batteryStateCoroutine, failureCount, wasFull, wasCharging, data)
        }
    } else {
        val settings = p.getBatterySettings()
        if (settings.isPassThroughEnabled()) {
            settings.setPassThrough(false)
        }
        if (BatteryProtection.getFullCapacity() != null) {
            settings.setThreshold(100)
        }
    }
}

suspend fun CoroutineScope.batteryStatePoll(p: BatteryProtectManager) {
    delay(5000)
    if (!isActive) return
    p.pollJob?.cancel()
}
