package app.battery2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle2.RefreshRatesAction
import app.lifecycle2.ServiceAwareActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Body an activity launches in onCreate (kind 7): while [owner] is started, the activity's
 * service-state sync runs, and it is cancelled when the activity stops.
 */
class KeepSmoothProvider(
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val target: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 7) return
        val sync = RefreshRatesAction(null as Continuation<*>?, target as ServiceAwareActivity)
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, sync as suspend CoroutineScope.() -> Unit)
    }
}
