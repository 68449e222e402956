/*
 * Runs one long-lived collector in a coroutine scope, chosen by kind: 0 forwards each GmhService
 * state to a StateUpdateLambda bound to the activity, and any other value feeds the activity's
 * settings flow into a RefreshRatesAction.
 */
package app.lifecycle2

import actions.live.StateUpdateLambda
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ServiceSyncJob(
    private val activity: ServiceAwareActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> {
                GmhService.stateFlow.collectLatest(
                    StateUpdateLambda(5, null, activity) as suspend (Any?) -> Unit
                )
            }

            else -> {
                val profRepo = activity.settingsState
                // distinctUntilChanged drops repeated equal settings, so a refresh runs only on a
                // real change, and collectLatest cancels a still-running refresh when a newer
                // value arrives.
                val monitor = profRepo.flow.distinctUntilChanged()
                monitor.collectLatest(
                    RefreshRatesAction(
                        activity,
                        null
                    ) as suspend (Any?) -> Unit
                )
            }
        }
    }
}
