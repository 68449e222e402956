package app.tasks

import app.logging.TaskLogger
import kotlinx.coroutines.delay

internal class BackoffDelayCoroutine(private val delayUnits: Long) {
    suspend fun execute(): Any {
        TaskLogger.get()
        // Linear backoff of 30 s per attempt, capped
        delay(kotlin.math.min(delayUnits * 30000, KeepSmoothProvider.maxDelay))
        return true
    }
}
