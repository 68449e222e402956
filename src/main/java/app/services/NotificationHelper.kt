package app.services

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts and removes the app's notifications (the sync notifier's notification goes through it). */
class NotificationHelper(@JvmField val context: Context) {
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /** Shows [notification] under [id] when notifications are allowed; otherwise does nothing. */
    @SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) {
        if (manager.areNotificationsEnabled()) manager.notify(id, notification)
    }

    fun cancel(id: Int) {
        manager.cancel(id)
    }
}
