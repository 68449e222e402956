package app.battery.live

import app.battery.HzOverlayController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The overlay's settings job, started by HzOverlayController.registerListeners and cancelled by
 * unregisterListeners: every stored overlay setting (size, position, dim) is applied while the
 * monitor is shown. kind is the constructor shape the controller uses; 2 is the only one it starts.
 */
class RefreshTask(
    private val overlay: HzOverlayController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        overlay.settings.tileFlow.collect { HzOverlayController.applyDisplayInfo(overlay, it) }
    }
}
