/*
 * Suspend function object that, when invoked, calls one of two methods on the held CoroutineWorker
 * chosen by mode; the scope argument it receives is not used.
 */
package app.work2

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerSuspendLambda : suspend (CoroutineScope) -> Any? {
    val mode: Int
    val receiver: CoroutineWorker

    constructor(receiver: CoroutineWorker, mode: Int) {
        this.receiver = receiver
        this.mode = mode
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Mode 0 runs doWork(); every other mode value runs getForegroundInfo().
        if (mode == 0) return receiver.doWork() else return receiver.getForegroundInfo()
    }
}
