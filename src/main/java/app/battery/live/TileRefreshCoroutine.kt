package app.battery.live

import android.content.ComponentName
import android.service.quicksettings.TileService
import app.battery.MirafenCollectorSuspend
import app.battery.MirafenManager
import app.doze.DisplaySettingsObserver
import app.prefs.HzControlPrefs
import app.prefs.SmoothnessPrefs
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation

/**
 * MirafenManager's jobs, by kind: 0 and 1 (battery low / okay) redraw the min/max tile for the
 * range just applied; 2 applies the first keep-smooth prefs; 3 the first rate profile; 4 and 5
 * follow profile, keep-smooth prefs and battery saver together; 6 follows the screens'
 * refresh-rate modes. The bodies are MirafenCollectorSuspend's kinds.
 */
class TileRefreshCoroutine(
    private val owner: MirafenManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private fun body(collectorKind: Int) =
        MirafenCollectorSuspend(owner, null, collectorKind) as suspend (Any?) -> Any?

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.profileRepo
        val smoothness = settings.keepRrmFlow.map { SmoothnessPrefs(it, false, false) }
        when (kind) {
            0, 1 -> TileService.requestListeningState(
                owner.context, ComponentName(owner.context, QSTileMinMaxHz::class.java)
            )
            2 -> smoothness.first { body(0)(it) as Boolean }
            3 -> settings.flow.first { body(1)(it) as Boolean }
            4, 5 -> {
                val apply = body(2)
                // Profile changes within 50 ms collapse into one; collectLatest drops a running
                // apply when a newer combination arrives.
                combine(
                    settings.flow.debounce(50L).distinctUntilChanged(),
                    smoothness,
                    settings.powerSaveFlow
                ) { profile: HzControlPrefs, smooth: SmoothnessPrefs, psm: Boolean -> Triple(profile, smooth, psm) }
                    .collectLatest { apply(it) }
            }
            else -> {
                val apply = body(3)
                DisplaySettingsObserver.refreshRateFlow.collectLatest { apply(it) }
            }
        }
    }
}
