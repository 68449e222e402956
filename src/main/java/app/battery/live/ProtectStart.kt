package app.battery.live

import android.content.ComponentName
import android.service.quicksettings.TileService
import app.battery.BatteryProtectManager
import app.battery.BatteryStateCoroutine
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import common.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Launched by BatteryProtectManager's constructor: follows whether protection or its re-enable
 * option is on (MappedFlow kind 8) for the manager's lifetime, as the first commit's
 * StateUpdateLambda kind 2 did: on registers the charger receiver, starts one monitor job and
 * refreshes the tile; off stops them (disableProtect).
 */
class ProtectStart(private val manager: BatteryProtectManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The battery settings are handed on right after construction (ServiceProvider).
        while (manager.batterySettings == null) delay(10)
        MappedFlow(manager.miraFenRepo.stateFlow, 8).distinctUntilChanged().collect { on ->
            if (on == true) {
                manager.setReceiverEnabled(true)
                if (manager.monitorJob?.isActive != true) {
                    manager.monitorJob = manager.launch(block = BatteryStateCoroutine(manager, null, 0))
                }
                val context = manager.appContext.applicationContext
                TileService.requestListeningState(context, ComponentName(context, QSTileProtect::class.java))
            } else {
                manager.disableProtect()
            }
        }
    }
}
