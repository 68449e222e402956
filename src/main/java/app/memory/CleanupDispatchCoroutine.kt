package app.memory

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CleanupDispatchCoroutine(private val provider: NetSpeedProvider, private val value: Boolean, private val case: Int) { suspend fun execute() { provider.netSpeedSettings.let { 
    // Any case other than 0 or 1 sets the enabled flag.
    when (case) {
        0 -> it.setTracking(value)
        1 -> it.setAutoMode(value)
        else -> it.setEnabled(value)
    }
} } }

/**
 * The job StartupSequenceJob starts for one battery-protection switch of the Tasker action: 0
 * protection (setTracking), 1 "apply after max" (setAutoMode), 2 pass-through (setEnabled).
 */
@Suppress("UNUSED_PARAMETER")
fun CleanupDispatchCoroutine(provider: NetSpeedProvider, value: Boolean, unused: Continuation<*>?, case: Int): suspend CoroutineScope.() -> Unit =
    { CleanupDispatchCoroutine(provider, value, case).execute() }
