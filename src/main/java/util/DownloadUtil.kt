package util

import android.content.Context
import app.tasks.CoroutineUtils

object DownloadUtil {
    /** A download can start only with a network connection. */
    @JvmStatic
    fun canDownload(context: Context): Boolean = CoroutineUtils.isOnline(context)
}
