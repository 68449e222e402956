package ambient.tasks

import android.provider.Settings
import app.netspeed.NetSpeedState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun BatterySaverController.loadAutoPsm() {
            // The first emission is stored as state before applyBatterySaver reads it.
            val psmState = sensorHost.psmStateFlow.first().also {
                state = it
            }

            applyBatterySaver()

            // Low power mode is turned off only when vibrate, psm and NetSpeedState.enabled all
            // hold.
            if (psmState.vibrate && psmState.psm) {
                if (NetSpeedState.enabled) {
                    setLowPowerMode(false, false)
                }
            }
}

suspend fun BatterySaverController.enableAodMode() {
            // Cancelling within the 450 ms wait skips the write.
            delay(450L)
            Settings.System.putString(context.contentResolver, "aod_mode", "1")
}

suspend fun BatterySaverController.observeSensor() {
            sensorHost.psmStateFlow.collect(StateObserver(0, this))
}
