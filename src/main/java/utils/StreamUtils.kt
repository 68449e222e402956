package utils

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/** Notification helpers under the names MainController calls; see m6.StreamUtils. */
object StreamUtils {
    @JvmStatic
    fun createBuilder(context: Context): NotificationCompat.Builder =
        m6.StreamUtils.createNotificationBuilder(context)

    @JvmStatic
    fun postNotification(context: Context, notification: Notification, id: Int) {
        m6.StreamUtils.showNotification(context, notification, id)
    }
}
