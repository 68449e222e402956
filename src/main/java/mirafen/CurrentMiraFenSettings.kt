package mirafen

import app.prefs.MiraFenPrefs
import app.viewmodel.live.ComponentUtils

/** The battery-protection charge limit in force now, in percent (100 means no limit). */
data class CurrentMiraFenSettings(val level: Int)

/** From the first enabled schedule covering the current time, else from the general settings. */
fun getCurrentMiraFenSettings(prefs: MiraFenPrefs): CurrentMiraFenSettings =
    CurrentMiraFenSettings(ComponentUtils.getCurrentMiraFenSettings(prefs).maximum)
