package m6

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.service.quicksettings.Tile
import androidx.core.app.NotificationCompat

/** Notification and quick-settings tile helpers. */
object StreamUtils {

    /** Id of the app's general notification channel (the first channel GmhApp creates). */
    const val APP_CHANNEL_ID = "GMH"

    @JvmStatic
    fun notificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager = notificationManager(context)

    /** A builder on the app channel with the app icon. */
    @JvmStatic
    fun createNotificationBuilder(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, APP_CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setOnlyAlertOnce(true)

    @JvmStatic
    fun showNotification(context: Context, notification: Notification, id: Int) {
        notificationManager(context).notify(id, notification)
    }

    /** Sets the tile's state (Tile.STATE_*) and pushes it; a tile not bound yet is skipped. */
    @JvmStatic
    fun setTileState(tile: Tile?, state: Int) {
        if (tile == null) return
        tile.state = state
        tile.updateTile()
    }
}
