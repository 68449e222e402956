/*
 * Keeps a RefreshRateController's service registration in step with its refresh-state settings.
 * ServiceStartTask calls collectRefreshState. That function uses collectLatest, so a new emission
 * cancels unfinished handling of the previous one. startMonitoring reads one value, stores it, and
 * either registers the receiver or calls stopMonitoring.
 */
package ambient.tasks

import app.worker.ContextHolder
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

suspend fun RefreshRateController.startMonitoring() {
        val currentState = sensorHost.refreshStateFlow.first()
        state = currentState
        val enabled = currentState.enabled
        if (enabled) {
            // The active flag stops a second register call when enabled arrives again.
            if (!active) {
                active = true
                GmhService.instance?.register(receiverLazy.value)
            }
        } else {
            stopMonitoring()
        }
}

suspend fun RefreshRateController.collectRefreshState() {
        sensorHost.refreshStateFlow.collectLatest(ContextHolder(13, null, this))
}

/** Launched by RefreshRateController's constructor: follows the AOD refresh-rate settings for the controller's lifetime. */
class ServiceStartTask(
    private val host: RefreshRateController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        host.collectRefreshState()
    }
}
