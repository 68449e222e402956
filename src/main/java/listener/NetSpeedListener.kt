package listener

import app.network.NetSpeedProvider

/** Receives the net-speed samples of NetSpeedService, on the main thread. */
fun interface NetSpeedListener {
    fun onSpeed(sample: NetSpeedProvider)
}
