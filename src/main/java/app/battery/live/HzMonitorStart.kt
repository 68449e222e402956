package app.battery.live

import app.battery.HzOverlayController
import app.battery.LocaleLoader
import app.prefs.OverlayPrefs
import app.prefs.RefreshRatePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Launched by HzOverlayController's constructor: follows the monitor's stored settings (on/off and
 * mode, shown only while the service runs and the app is pro) and the overlay's values for the
 * controller's lifetime; LocaleLoader 0 applies each pair (onPlaybackChanged, applyDisplayInfo).
 */
class HzMonitorStart(private val controller: HzOverlayController) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        combine(
            controller.settings.hzMonitorFlow,
            controller.settings.tileFlow,
            LocaleLoader(0, null, controller) as suspend (RefreshRatePrefs, OverlayPrefs) -> Unit
        ).collect()
    }
}
