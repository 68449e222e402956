package monitor

import app.battery.HzOverlayController
import app.battery.PlaybackState

/** Read side of the Hz monitor overlay's state for the quick settings tile. */
object CustomProfilesRepo {
    val playbackState: PlaybackState
        get() = HzOverlayController.state
}
