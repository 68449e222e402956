package ambient.tasks

import android.content.ContentResolver
import app.prefs.withSyncEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * After 30 s, master sync is turned off if it is still on. The stored data records whether it was
 * on. State is cleared either way.
 */
internal suspend fun disableSyncAfterDelay(receiver: SensorStateController, scope: CoroutineScope) {
    delay(30000)

    if (scope.isActive && ContentResolver.getMasterSyncAutomatically()){
        receiver.data = receiver.data.withSyncEnabled(true)
        receiver.context.setNotifications(true)
        ContentResolver.setMasterSyncAutomatically(false)
        receiver.enabled = false
    } else {
        receiver.data = receiver.data.withSyncEnabled(false)
        receiver.context.setNotifications(false)
    }

    receiver.state = null
}

internal suspend fun cancelResumeAfterDelay(receiver: SensorStateController, scope: CoroutineScope) {
    delay(2500)
    // Skipped when the scope was cancelled during the 2.5 s wait.
    if (scope.isActive) receiver.resumeJob?.cancel()
}
