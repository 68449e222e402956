@file:JvmName("TileState")

package tile

import android.service.quicksettings.Tile

/** Shows the tile as on. */
fun Tile?.activate() {
    if (this == null) return
    state = Tile.STATE_ACTIVE
    updateTile()
}

/** Shows the tile as off. */
fun Tile?.deactivate() {
    if (this == null) return
    state = Tile.STATE_INACTIVE
    updateTile()
}
