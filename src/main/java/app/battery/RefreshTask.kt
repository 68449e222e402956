package app.battery

import app.display.DisplayEvents
import app.prefs.OverlayPrefs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Hz monitor's jobs, by kind: 0 applies the overlay's values once, 1 registers again on each settings change,
 * 2 redraws the rate on a display change (started while the monitor plays), 3 follows the monitor's settings and
 * the overlay's values (started with the controller). HzOverlayController runs them in its main-thread context.
 */
class RefreshTask(private val overlay: HzOverlayController, private val kind: Int = 0) : suspend (CoroutineScope) -> Unit {

    constructor(overlay: HzOverlayController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(overlay, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> runOnce()
            1 -> startListeners()
            2 -> startNotification()
            else -> startAll()
        }
    }

    suspend fun runOnce() {
        val prefs: OverlayPrefs = overlay.settings.overlayPrefs.first()
        HzOverlayController.applyDisplayInfo(overlay, prefs)
    }

    suspend fun startListeners() {
        // collectLatest cancels an unfinished register when a newer rate arrives.
        overlay.settings.refreshRate.collectLatest {
            overlay.safeRegisterPlaybackListener()
        }
    }

    suspend fun startNotification() {
        DisplayEvents.changes.collectLatest {
            overlay.updateRefreshRate(overlay.displayInfo.display.refreshRate.toInt())
        }
    }

    suspend fun startAll() {
        // Both inputs are debounced by 30 ms. combine waits for a first value from each, then
        // updates on any later change.
        combine(
            overlay.settings.refreshRate.debounce(30),
            overlay.settings.overlayPrefs.debounce(30)
        ) { rate, prefs ->
            overlay.updateRefreshRate(rate, prefs)
        }.collect()
    }

}
