package tiles

import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService

object TileRequests {
    /** Asks System UI to bind the tile so it refreshes; ignored when the tile is not added. */
    @JvmStatic
    fun requestListeningState(context: Context, component: ComponentName) {
        runCatching { TileService.requestListeningState(context, component) }
    }
}
