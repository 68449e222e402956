@file:JvmName("NotificationExt")

package notification

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import m6.StreamUtils

/** A builder on the app's notification channel. */
fun Context.notificationBuilder(): NotificationCompat.Builder = StreamUtils.createNotificationBuilder(this)

fun Context.notificationManager(): NotificationManager = StreamUtils.notificationManager(this)
