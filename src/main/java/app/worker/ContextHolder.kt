package app.worker

import ambient.tasks.RefreshRateController
import app.prefs.AodHzPrefs
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlin.coroutines.Continuation

/**
 * Handler of each new screen-off refresh-rate state (kind 13): the state is stored on the
 * controller, then its screen listener is registered when enabled or removed when disabled.
 */
class ContextHolder(
    private val kind: Int,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val owner: Any
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            13 -> {
                val controller = owner as RefreshRateController
                val state = value as AodHzPrefs
                controller.state = state
                if (state.enabled) {
                    if (!controller.active) {
                        controller.active = true
                        GmhService.instance?.register(controller.receiverLazy.value)
                    }
                } else {
                    controller.stopMonitoring()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
