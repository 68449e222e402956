package app.transform

import kotlin.coroutines.Continuation

/**
 * Combines a preference flag with the accessibility service's running state: true only when the
 * flag is set and the service runs.
 */
class FlagCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : suspend (Any?, Boolean) -> Boolean {
    override suspend fun invoke(flag: Any?, running: Boolean): Boolean = flag == true && running
}
