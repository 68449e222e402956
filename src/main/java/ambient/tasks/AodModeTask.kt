/*
 * Runs one of three suspend extensions on BatterySaverController, selected by kind. Kind 0 waits
 * for the first settings value, stores it in state, applies the battery saver, and may then call
 * setLowPowerMode. Kind 1 writes the aod_mode system setting after a short wait. Any other kind
 * collects the settings flow through a StateObserver.
 */
package ambient.tasks

import android.provider.Settings
import app.netspeed.NetSpeedState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** Launched for the auto power-saving controller: kind 0 loads the settings once, 1 turns AOD back on, 2 follows the settings. */
class AodModeTask(
    private val owner: BatterySaverController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Any kind other than 0 or 1 takes the else branch, so kind 7 also starts observing.
        when (kind) {
            0 -> owner.loadAutoPsm()
            1 -> owner.enableAodMode()
            else -> owner.observeSensor()
        }
    }
}

suspend fun BatterySaverController.loadAutoPsm() {
            // first() suspends until the flow emits. The cast throws ClassCastException for any
            // other type. State is assigned before applyBatterySaver runs.
            val psmState = (sensorHost.settingsFlow.first() as app.prefs.AutoPsmPrefs).also {
                state = it
            }

            BatterySaverController.applyBatterySaver(this)

            // setLowPowerMode runs only when vibrate, psm and NetSpeedState.enabled are all true.
            if (psmState.vibrate && psmState.psm) {
                if (NetSpeedState.enabled) {
                    setLowPowerMode(false, false)
                }
            }
}

suspend fun BatterySaverController.enableAodMode() {
            // If the coroutine is cancelled during this 450 ms wait, the setting is never written.
            delay(450L)
            Settings.System.putString(context.contentResolver, "aod_mode", "1")
}

suspend fun BatterySaverController.observeSensor() {
            sensorHost.settingsFlow.collect(StateObserver(0, this))
}
