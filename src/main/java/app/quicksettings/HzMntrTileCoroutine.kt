/*
 * Two suspend helpers toggle the monitor tile. Each sets the tile state (2 for on, 1 for off) and
 * saves the flag in hzMntrRepo.
 */
package app.quicksettings

import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr
import com.brabetra.gmh.ui.qstiles.hzMntrRepo
import m6.StreamUtils

suspend fun enableHzMntrTile(tile: QSTileHzMntr) {
    StreamUtils.setTileState(tile.qsTile, 2)
    tile.hzMntrRepo.setEnabled(true)
    // The refresh is skipped when no service instance is running.
    GmhService.instance?.refreshHzMonitor()

}

suspend fun disableHzMntrTile(tile: QSTileHzMntr) {
    StreamUtils.setTileState(tile.qsTile, 1)
    tile.hzMntrRepo.setEnabled(false)
    GmhService.instance?.refreshHzMonitor()

}
