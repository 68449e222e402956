/*
 * Runs one of three sync jobs, picked by switchId, as a suspending function that takes a coroutine
 * scope. Job 0 turns on automatic sync, turns notifications off and marks the owner enabled. Job 1
 * reads the current profile once and then either registers the receiver or stops the owner. Any
 * other value reruns job 1 on each profile emission. Every job shares state through the owner's
 * state, running and enabled fields.
 */
package ambient.tasks

import android.content.ContentResolver
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class SyncServiceLauncher(val owner: SensorStateController, val switchId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // switchId selects which of the three jobs this instance runs
        when (switchId) {
            0 -> {
                ContentResolver.setMasterSyncAutomatically(true)
                owner.context.setNotifications(false)
                owner.enabled = true
            }

            1 -> {
                // first() suspends until the flow emits; the cast throws if the profile is of
                // another type.
                owner.state = owner.context.profileFlow.first() as app.prefs.AutoSyncPrefs
                if (owner.state.syncOnMobile) {
                    // The running flag stops a repeated job-1 run from registering the receiver a
                    // second time.
                    if (!owner.running) {
                        owner.running = true
                        GmhService.instance?.register(owner.receiverLazy.value)
                    }
                }
                else {
                    owner.stop()
                }

            }

            else -> {
                // collectLatest cancels a job-1 run still in progress when a newer profile
                // arrives, and it does not return while the flow stays active.
                owner.context.profileFlow.collectLatest { SyncServiceLauncher(owner, 1).invoke(coroutineScope) }
            }
        }
    }
}
