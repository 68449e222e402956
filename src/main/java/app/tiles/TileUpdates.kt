package app.tiles

import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService

/** Asks the system to bind a quick-settings tile so it refreshes its state. */
object TileUpdates {
    fun requestListening(context: Context, component: ComponentName) {
        TileService.requestListeningState(context, component)
    }
}
