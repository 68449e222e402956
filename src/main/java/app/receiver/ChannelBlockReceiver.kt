package app.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells [listener] whether the net-speed notification channel ("NSI") was blocked or unblocked, as the
 * extras tab registers it while the indicator is on.
 */
class ChannelBlockReceiver(private val listener: () -> ((Boolean) -> Unit)?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getStringExtra(NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID) == "NSI") {
            listener()?.invoke(intent.getBooleanExtra(NotificationManager.EXTRA_BLOCKED_STATE, false))
        }
    }
}
