/*
 * Runs tile refresh work for MirafenManager. The immediate form runs a kind-3 refresh to
 * completion, then launches kind 2 without waiting for it. The delayed form waits five seconds and
 * cancels the restore job. It then keeps one kind-4 refresh alive while the manager is registered,
 * and cancels it otherwise.
 */
package app.battery

import app.battery.live.TileRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.serviceCoroutine(p: MirafenManager) {
    launch(block = TileRefreshCoroutine(p, null, 3)).join()
    launch(block = TileRefreshCoroutine(p, null, 2))
}

suspend fun CoroutineScope.serviceCoroutineDelayed(p: MirafenManager) {
    delay(5000)
    if (!isActive) return
    p.restoreJob?.cancel()
    if (p.registered.get()) {
        // Launches only when no delayed job is active, so repeated calls do not stack refreshes.
        if (p.delayedJob?.isActive != true) {
            p.delayedJob = p.launch(block = TileRefreshCoroutine(p, null, 4))
        }
    } else {
        p.delayedJob?.cancel()
    }
}

/** The form MirafenManager launches: kind 0 runs serviceCoroutine, any other kind serviceCoroutineDelayed. */
class ServiceCoroutine(
    private val owner: MirafenManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 0) scope.serviceCoroutine(owner) else scope.serviceCoroutineDelayed(owner)
}
