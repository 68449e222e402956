package app.network

import listener.NetSpeedListener

/**
 * One net-speed sample addressed to [listener], posted to the main thread (UiActionRunnable
 * kind 20) and handed to [NetSpeedListener.onSpeed] there. Speeds are in bytes per second.
 */
class NetSpeedProvider(
    @JvmField val listener: NetSpeedListener,
    @JvmField val downBytesPerSecond: Long,
    @JvmField val upBytesPerSecond: Long
) {
    val totalBytesPerSecond: Long
        get() = downBytesPerSecond + upBytesPerSecond
}
