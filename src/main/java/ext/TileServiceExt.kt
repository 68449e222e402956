package ext

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.service.quicksettings.TileService

/**
 * Opens [activity] from a tile and collapses the panel; from Android 14 through a PendingIntent
 * with [requestCode].
 */
fun startActivityAndCollapseCompat(service: TileService, activity: Class<*>, requestCode: Int) {
    val intent = Intent(service, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (Build.VERSION.SDK_INT >= 34) {
        service.startActivityAndCollapse(
            PendingIntent.getActivity(
                service, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    } else {
        @Suppress("DEPRECATION", "StartActivityAndCollapseDeprecated")
        service.startActivityAndCollapse(intent)
    }
}
