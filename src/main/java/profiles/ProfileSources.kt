package profiles

import app.prefs.ScanSource

object ProfileSources {
    /** A scan of the display's rates applies when there is no profile yet or only one scanned in power saving mode. */
    @JvmStatic
    fun isSupported(source: ScanSource): Boolean = source == ScanSource.SCANNED_PSM || source == ScanSource.NONE
}
