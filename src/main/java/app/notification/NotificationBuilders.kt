package app.notification

import android.app.Notification
import android.content.Context
import androidx.annotation.RequiresApi

/** Builders on the battery-protection channel ("PBM", created at start by GmhApp). */
object NotificationBuilders {
    const val CHANNEL_ID = "PBM"

    @RequiresApi(26)
    fun create(context: Context): Notification.Builder = Notification.Builder(context, CHANNEL_ID)
}
