package app.memory

import app.mirafen.setPassThru
import app.mirafen.setPostMax
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** One battery-protection switch of the Tasker action (StartupSequenceJob): 0 protection, 1 apply after max, 2 pass-through. */
class CleanupDispatchCoroutine(private val provider: NetSpeedProvider, private val value: Boolean, private val case: Int) : suspend (CoroutineScope) -> Unit {
    constructor(provider: NetSpeedProvider, value: Boolean, unused: Continuation<*>?, case: Int) : this(provider, value, case)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() { provider.netSpeedSettings.let { 
    // The writers of the battery screen's switch bar, "apply after max" box and pass-through switch.
    when (case) {
        0 -> it.setEnabled(value)
        1 -> it.setPostMax(value)
        else -> it.setPassThru(value)
    }
} } }
