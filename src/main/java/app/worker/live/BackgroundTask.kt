package app.worker.live

import ambient.tasks.BatterySaverController
import ambient.tasks.SensorKeyController
import app.battery.RefreshRateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The timeout jobs the service managers start on pause: after a delay, while the launching scope
 * is still active, they cancel the manager's pending job. Kind 23: RefreshRateManager.profileJob
 * after 5 s; 25: BatterySaverController.statusJob after 2 s; 26: SensorKeyController.updateJob
 * after 5 s.
 */
class BackgroundTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val payload: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> {
                delay(5000L)
                if (scope.isActive) {
                    (payload as RefreshRateManager).profileJob?.cancel(null)
                }
            }
            25 -> {
                delay(2000L)
                if (scope.isActive) {
                    (payload as BatterySaverController).statusJob?.cancel(null)
                }
            }
            26 -> {
                delay(5000L)
                if (scope.isActive) {
                    (payload as SensorKeyController).updateJob?.cancel(null)
                }
            }
            else -> throw IllegalArgumentException("BackgroundTask kind $kind")
        }
    }
}
