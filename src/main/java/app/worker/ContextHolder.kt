package app.worker

import ambient.tasks.RefreshRateController
import app.prefs.AodHzPrefs
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlin.coroutines.Continuation

/**
 * Handler of each new screen-off refresh-rate state (kind 13): the state is stored on the
 * controller, then its screen listener is registered while the feature is on (flagC: the switch,
 * pro and the running service; enabled is pro alone, which the main tab's row reads) or removed.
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
                if (state.flagC) {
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
