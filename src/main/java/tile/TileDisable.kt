@file:JvmName("TileDisable")

package tile

import android.service.quicksettings.Tile

/** Shows the tile as unavailable. */
fun Tile?.disable() {
    if (this == null) return
    state = Tile.STATE_UNAVAILABLE
    updateTile()
}
