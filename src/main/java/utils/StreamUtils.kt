package utils

import android.app.Notification
import android.content.Context

/** Notification helpers under the names MainController calls; see m6.StreamUtils. */
object StreamUtils {
    /** A platform builder on the app channel with the app icon (MainController keeps Notification.Builder). */
    @JvmStatic
    fun createBuilder(context: Context): Notification.Builder =
        Notification.Builder(context, m6.StreamUtils.APP_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setOnlyAlertOnce(true)

    @JvmStatic
    fun postNotification(context: Context, notification: Notification, id: Int) {
        m6.StreamUtils.showNotification(context, notification, id)
    }
}
