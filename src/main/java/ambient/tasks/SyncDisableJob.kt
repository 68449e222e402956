package ambient.tasks

import android.content.ContentResolver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Launched by the sync controller: kind 0 turns master sync off after a delay, kind 1 cancels the resume job. */
class SyncDisableJob(
    private val owner: SensorStateController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) disableSyncAfterDelay(owner, scope) else cancelResumeAfterDelay(owner, scope)
    }
}

/**
 * After 30 s, master sync is turned off if it is still on. The stored data records whether it was
 * on. State is cleared either way.
 */
internal suspend fun disableSyncAfterDelay(receiver: SensorStateController, scope: CoroutineScope) {
    delay(30000)

    if (scope.isActive && ContentResolver.getMasterSyncAutomatically()){
        receiver.context.setNotifications(true)
        ContentResolver.setMasterSyncAutomatically(false)
        receiver.enabled = false
    } else {
        receiver.context.setNotifications(false)
    }

    receiver.stopJob = null
}

internal suspend fun cancelResumeAfterDelay(receiver: SensorStateController, scope: CoroutineScope) {
    delay(2500)
    // Skipped when the scope was cancelled during the 2.5 s wait.
    if (scope.isActive) receiver.resumeJob?.cancel()
}
