package app.util

import android.content.Context
import androidx.core.app.NotificationCompat
import m6.StreamUtils

/** Warnings the app posts as notifications on its general channel. */
object Alerts {
    private const val ALERT_NOTIFICATION_ID = 30

    /** Posts (or replaces) the app's alert notification with [title] and [message]. */
    @JvmStatic
    fun post(context: Context, title: String, message: String) {
        val notification = StreamUtils.createNotificationBuilder(context)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .build()
        StreamUtils.showNotification(context, notification, ALERT_NOTIFICATION_ID)
    }
}
