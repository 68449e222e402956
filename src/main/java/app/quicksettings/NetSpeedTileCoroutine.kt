/*
 * Suspend helpers switch the network speed display on or off and sync the tile with the saved
 * setting. The enable and disable helpers save the flag first, then act on the service.
 */
package app.quicksettings

import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import com.brabetra.gmh.ui.qstiles.netSpeedRepo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import m6.StreamUtils

suspend fun enableNetSpeedTile(tile: QSTileNetSpeed) {
    tile.netSpeedRepo.saveState(true)

    val service = GmhService.instance
    if (service != null) {
        service.showNetSpeed()
    } else {
        // With no live service, the app's launch intent starts the service, which can then read
        // the saved flag.
        tile.startService((tile.application as GmhApp).launchIntent)
    }

    StreamUtils.setTileState(tile.qsTile, 2)
}

suspend fun disableNetSpeedTile(tile: QSTileNetSpeed) {
    tile.netSpeedRepo.saveState(false)

    val service = GmhService.instance
    if (service != null) {
        service.hideNetSpeed()
    } else {
        tile.stopService((tile.application as GmhApp).launchIntent)
    }

    StreamUtils.setTileState(tile.qsTile, 1)
}

suspend fun refreshNetSpeedTileState(tile: QSTileNetSpeed) {
    // Waits 500 ms before reading the first settings value, then marks the tile 2 when visible and
    // 1 otherwise.
    delay(500)
    val speedPrefs = tile.netSpeedRepo.settingsFlow.first()
    if (speedPrefs.visible) {
        StreamUtils.setTileState(tile.qsTile, 2)
    } else {
        StreamUtils.setTileState(tile.qsTile, 1)
    }
}
