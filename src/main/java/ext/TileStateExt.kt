@file:JvmName("TileStateExt")

package ext

import android.graphics.drawable.Icon
import android.os.Build
import android.service.quicksettings.TileService

/** Sets the state of the service's tile and pushes it to System UI; no-op while unbound. */
fun setTileState(service: TileService, state: Int) {
    val tile = service.qsTile ?: return
    tile.state = state
    tile.updateTile()
}

fun setTileIcon(service: TileService, state: Int, icon: Icon) {
    val tile = service.qsTile ?: return
    tile.state = state
    tile.icon = icon
    tile.updateTile()
}

fun setTileDetails(service: TileService, state: Int, icon: Icon, label: CharSequence, subtitle: CharSequence?) {
    val tile = service.qsTile ?: return
    tile.state = state
    tile.icon = icon
    tile.label = label
    if (Build.VERSION.SDK_INT >= 29) tile.subtitle = subtitle
    tile.updateTile()
}
