/*
 * Maps each preferences snapshot to one Boolean saying whether the Quick Settings tile picked by
 * tileIndex is enabled, and passes it to a downstream collector. A stored preference value wins.
 * When its key is absent, the answer falls back to whether the system Quick Settings tile list
 * currently contains that tile's service.
 */
package app.prefs

import android.provider.Settings
import android.service.quicksettings.TileService
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import com.brabetra.gmh.ui.qstiles.QSTileResSw
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import app.prefs.QuickSettingsKeys.hzMntrOnKey
import app.prefs.QuickSettingsKeys.miraFenQsKey
import app.prefs.QuickSettingsKeys.netSpeedQsKey
import app.prefs.QuickSettingsKeys.rrcQsKey
import app.prefs.QuickSettingsKeys.rsQsKey

/**
 * Acts as an adapter between collectors: each upstream Preferences emission goes in through emit,
 * and one Boolean per emission goes out.
 */
class TileEnabledFlow(
    private val downstream: FlowCollector<Boolean>,
    private val tileHost: DevSettingsStore,
    private val tileIndex: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(it: Preferences) {

        // Indexes 0 to 3 each pick a specific key and tile; any other index, including negatives,
        // falls to the net speed tile. Example: index 1 with rsQsKey unset checks the panel for
        // QSTileResSw.
        downstream.emit(when(tileIndex) {
            0-> it[rrcQsKey] as Boolean? ?: tileHost.isTilePresent<QSTileMinMaxHz>()
            1-> it[rsQsKey] as Boolean? ?: tileHost.isTilePresent<QSTileResSw>()
            2-> it[hzMntrOnKey] as Boolean? ?: tileHost.isTilePresent<QSTileHzMntr>()
            3-> it[miraFenQsKey] as Boolean? ?: tileHost.isTilePresent<QSTileProtect>()
            else -> it[netSpeedQsKey] as Boolean? ?: tileHost.isTilePresent<QSTileNetSpeed>()
        }
        )
    }

    // Checks whether the tile is currently placed in the system Quick Settings panel
    private inline fun <reified T: TileService> DevSettingsStore.isTilePresent(): Boolean {
        // orEmpty turns a missing setting into an empty string, so every tile then reads as absent
        // instead of failing.
        val installed = Settings.Secure.getString(context.contentResolver, "sysui_qs_tiles").orEmpty()
        // Strips the package prefix. For example, "com.brabetra.gmh.ui.qstiles.QSTileResSw"
        // becomes ".ui.qstiles.QSTileResSw", which matches the short "custom(pkg/.Class)" form.
        val clsName = T::class.java.canonicalName!!.replace("com.brabetra.gmh", "")
        // Plain substring check on the combined tile list from the secure setting.
        return installed.contains("custom(com.brabetra.gmh/$clsName)")
    }
}
