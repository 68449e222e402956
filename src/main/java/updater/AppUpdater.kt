package updater

import android.content.Context
import download.state.DownloadStatus
import kotlinx.coroutines.Job

/** Downloads and installs the app's update APK; [downloader] does the transfer. */
class AppUpdater(
    @JvmField val context: Context,
    @JvmField val downloader: Any
) {
    /** Receives every download state of the running download. */
    @JvmField
    var callback: ((DownloadStatus) -> Any?)? = null

    companion object {
        /** The one running download, shared by every screen that starts one. */
        @JvmStatic
        var downloadJob: Job? = null
    }
}
