package downloader

import android.content.Context
import m6.StreamUtils

/**
 * Notification side of a file download (the update APK): the download task sets [title] and
 * reports each percentage, which is shown as a progress notification.
 */
class FileDownloader(@JvmField val context: Context) {
    @JvmField
    var title: String? = null

    fun updateProgress(percent: Int) {
        val builder = StreamUtils.createNotificationBuilder(context)
            .setContentTitle(title)
            .setProgress(100, percent, false)
            .setOngoing(percent < 100)
        StreamUtils.showNotification(context, builder.build(), NOTIFICATION_ID)
    }

    private companion object {
        const val NOTIFICATION_ID = 1
    }
}
