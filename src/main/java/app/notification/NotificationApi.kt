package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.drawable.Icon

/** The platform notification calls the battery-protection status notification uses. */
object NotificationApi {
    /** The status-bar icon; the protection notification draws its limit text into it. */
    fun setIcon(builder: Notification.Builder, icon: Icon): Notification.Builder = builder.setSmallIcon(icon)

    fun actionBuilder(title: CharSequence, intent: PendingIntent): Notification.Action.Builder =
        Notification.Action.Builder(null as Icon?, title, intent)
}
