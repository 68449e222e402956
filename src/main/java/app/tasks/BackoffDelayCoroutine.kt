package app.tasks

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BackoffDelayCoroutine(private val delayUnits: Long) {
    suspend fun execute(): Any {
        // Linear backoff of 30 s per attempt, capped
        delay(kotlin.math.min(delayUnits * 30000, MAX_DELAY))
        return true
    }

    /** Retry predicate of a retryWhen loop: waits the backoff for this attempt, then retries. */
    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean =
        BackoffDelayCoroutine(attempt + 1).execute() as Boolean

    private companion object {
        const val MAX_DELAY = 5 * 60_000L
    }
}
