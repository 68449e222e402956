package app.common

import app.prefs.ScanSource
import profiles.ProfileSources

object FlowUtil {
    /** True when [source] still calls for a scan of the display: no profile yet, or one scanned under power saving. */
    @JvmStatic
    fun isScanned(source: ScanSource): Boolean = ProfileSources.isSupported(source)
}
