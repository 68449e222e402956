package app.battery

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body for Java launchers: kind 0 monitors the battery state (batteryStateCoroutine),
 * kind 1 stops the poll job after a pause (batteryStatePoll).
 */
class BatteryStateCoroutine(
    @JvmField val manager: BatteryProtectManager,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) scope.batteryStateCoroutine(manager) else scope.batteryStatePoll(manager)
    }
}
