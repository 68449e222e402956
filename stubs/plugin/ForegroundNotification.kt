// Stand-in for the Tasker plug-in library's startForegroundIfNeeded (obfuscated here as plugin.ForegroundNotification.start): the notification a plug-in service shows while Tasker waits
package plugin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.os.Build

object ForegroundNotification {
    const val CHANNEL_ID = "taskerpluginforeground"
    const val NOTIFICATION_ID = 61506
}

/** Puts the service in the foreground (needed when Tasker started it with startForegroundService). */
fun ForegroundNotification.start(service: Service, foreground: Boolean) {
    if (!foreground || Build.VERSION.SDK_INT < 26) return
    service.getSystemService(NotificationManager::class.java).createNotificationChannel(
        NotificationChannel(CHANNEL_ID, "Tasker", NotificationManager.IMPORTANCE_MIN))
    val icon = service.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_popup_sync
    val notification = Notification.Builder(service, CHANNEL_ID)
        .setSmallIcon(icon)
        .setContentTitle(service.applicationInfo.loadLabel(service.packageManager))
        .build()
    service.startForeground(NOTIFICATION_ID, notification)
}
