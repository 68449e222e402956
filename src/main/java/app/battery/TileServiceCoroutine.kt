/*
 * Runs battery-protect jobs chosen by caseIndex on a BatteryProtectManager: cycling the tile
 * updater off and on, auto-activating protection after a delay, starting or stopping protection
 * from a stored flag, and reacting to changes in another stored field. Case 2 keeps a single
 * monitor by launching ProtectMonitor only when there is no active job.
 */
package app.battery

import android.content.ComponentName
import app.callbacks.StateAction
import app.mappers.FieldFlow
import android.service.quicksettings.TileService as TileRequests
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class TileServiceCoroutine(
    private val caseIndex: Int,
    private val owner: BatteryProtectManager
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: BatteryProtectManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(kind, owner)

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                owner.tileUpdater().setEnabled(false)
                // The updater stays disabled for one second before it is re-enabled.
                delay(1000L)
                owner.tileUpdater().setEnabled(true)
            }
            1 -> {
                val settings = owner.settings
                delay(1000L)
                // After the one-second wait, nothing happens if the snapshot already reports
                // protection enabled; otherwise it activates only when protection is inactive and
                // autoEnable is set.
                if (owner.batterySettings.snapshot().protectEnabled) return
                val state = settings.dataStore.first()
                if (!state.protectActive && state.autoEnable) settings.setProtectActive(true)
            }
            2 -> {
                val enabled = FieldFlow(owner.settings.dataStore, 6).first() as Boolean
                if (enabled) {
                    owner.setReceiverEnabled(true)
                    val job = owner.monitorJob
                    // A null or finished job is replaced, and the new job is stored so later runs
                    // see it as active.
                    if (job == null || !job.isActive) owner.monitorJob = owner.launch(block = ProtectMonitor(owner, null, 0))
                    val context = owner.context
                    // This asks the system to start the QSTileProtect tile's listening state so
                    // the tile can update.
                    TileRequests.requestListeningState(
                        context.applicationContext,
                        ComponentName(context.applicationContext, QSTileProtect::class.java)
                    )
                } else {
                    owner.disableProtect()
                }
            }
            else -> FieldFlow(owner.settings.dataStore, 7).distinctUntilChanged()
                .collectLatest(StateAction(2, null, owner))
        }
    }
}
