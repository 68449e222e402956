/*
 * Suspend helpers for the protect tile: opening a help page, a migration step for pro users, and
 * keeping the tile in step with stateFlow.
 */
package app.quicksettings

import app.listeners.ListSubmitter
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui.qstiles.QSTileProtect
import data.PreferencesMigration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import v.FlowUtil
import v4.openUrl

suspend fun openProtectHelp(tile: QSTileProtect) {
    // Waits for the first URL emission and discards its value before opening the page.
    tile.urlRepo.appUrlsFlow().first()
    openUrl(
        tile,
        "https://wiki.example/How-to-grant-WRITE_SECURE_SETTINGS",
        ListSubmitter(14, tile)
    )
}

suspend fun migrateIfPro(tile: QSTileProtect) {
    if((tile.miraFenRepo.context as GmhApp).isPro()) {
        // Runs only when the app reports pro; otherwise the data store is left untouched.
        FlowUtil.update(tile.miraFenRepo.dataStore, PreferencesMigration(2, null, 12))
    }
}

suspend fun collectProtectState(tile: QSTileProtect) {
    // collectLatest never returns while the flow stays active and drops an unfinished update when
    // a newer state arrives.
    tile.miraFenRepo.stateFlow.collectLatest { s -> QSTileProtect.updateTile(tile, s) }
}

suspend fun refreshProtectTile(tile: QSTileProtect) {
    val s = tile.miraFenRepo.stateFlow.first()
    QSTileProtect.updateTile(tile, s)
}
