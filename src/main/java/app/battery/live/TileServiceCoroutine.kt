package app.battery.live

import app.battery.BatteryProtectManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Battery-protection jobs, by kind: 0 (adaptive fast charging switched on during pass-through)
 * switches pass-through off and, a second later, on again so it takes hold; 1 (charger
 * unplugged) switches protection back on after a second when it is off and set to re-enable.
 */
class TileServiceCoroutine(
    private val owner: BatteryProtectManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val protection = owner.getBatterySettings()
            protection.setPassThrough(false)
            delay(1000L)
            protection.setPassThrough(true)
        } else {
            delay(1000L)
            val repo = owner.miraFenRepo
            val state = repo.stateFlow.first()
            if (!state.notification && state.wifi) repo.setTracking(true)
        }
    }
}
