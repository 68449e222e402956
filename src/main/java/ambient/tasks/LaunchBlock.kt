/*
 * Applies the sensor preferences to a SensorKeyController from a coroutine. Case 0 reads the
 * current preferences once and starts or stops monitoring. Any other case keeps collecting them
 * through StateObserver case 1.
 */
package ambient.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Coroutine body launched for [owner]: case 0 applies the current sensor
 * settings once, any other case keeps collecting them.
 */
class LaunchBlock(
    val owner: SensorKeyController,
    val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // first() suspends until the flow emits, then casts that first value to
                // AutoSensorsOffPrefs.
                val state = owner.sensorSource.settingsFlow.first() as app.prefs.AutoSensorsOffPrefs
                owner.sensorState = state

                if (state.autoSensorsOffOn) {
                    SensorKeyController.startMonitoring(owner)
                } else {
                    SensorKeyController.stopMonitoring(owner)
                }
            }

            else -> {
                val f = owner.sensorSource.settingsFlow

                val monListener = StateObserver(1, owner)

                // collect suspends for as long as the flow runs or until the coroutine is
                // cancelled.
                f.collect(monListener)
            }
        }
    }
}
