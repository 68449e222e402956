package app.lifecycle2

import actions.StateUpdateLambda
import com.brabetra.gmh.application.service.gmhservice.GmhService
import nh.o0_2

class ServiceSyncJob(
    private val kind: Int,
    private val activity: ServiceAwareActivity,
) {
    suspend fun invokeSuspend() {
        // Only kind 0 observes the service state; every other kind observes the default profile
        // repository's monitor flow.
        when (kind) {
            0 -> {
                o0_2.f(
                    GmhService.stateFlow,
                    StateUpdateLambda(5, null, activity)
                )
            }

            else -> {
                val profRepo = activity.defaultProfRepo
                val monitor = o0_2.i(profRepo.monitorFlow)
                o0_2.f(
                    monitor, RefreshRatesAction(
                        activity,
                        null
                    )
                )
            }
        }
    }
}
