package com.brabetra.gmh.ui.qstiles

import androidx.datastore.preferences.core.edit
import app.prefs2.PrefKeys
import app.quicksettings.disableHzMntrTile
import app.quicksettings.enableHzMntrTile
import com.brabetra.gmh.application.GmhApp

/** What a click on the Hz-monitor tile asks for. */
enum class HzMntrResult { SHOW_HZMNTR_NOTIFICATION, REQ_HZMNTR_ON }

/** A click while the monitor is shown turns it off; REQ_HZMNTR_ON turns it on. */
suspend fun hzMntrTileCoroutine(tile: QSTileHzMntr, result: HzMntrResult) {
    when (result) {
        HzMntrResult.SHOW_HZMNTR_NOTIFICATION -> disableHzMntrTile(tile)
        HzMntrResult.REQ_HZMNTR_ON -> enableHzMntrTile(tile)
    }
}

/** The Hz-monitor switch in the app settings. */
class HzMntrTileRepo(private val tile: QSTileHzMntr) {
    /** Writes the monitor's switch (the flag the monitor reads); only effective for pro users. */
    suspend fun setEnabled(enabled: Boolean) {
        if (!(tile.application as GmhApp).isPro()) return
        tile.settings.dataStore.edit { it[PrefKeys.INDICATOR] = enabled }
    }
}

val QSTileHzMntr.hzMntrRepo: HzMntrTileRepo get() = HzMntrTileRepo(this)
