package netspeed

import listener.NetSpeedListener

/** Something that reports net-speed samples to registered listeners. */
interface NetSpeedListenerHost {
    fun addListener(listener: NetSpeedListener)
    fun removeListener(listener: NetSpeedListener)
}
