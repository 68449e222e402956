package app.speed

import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import java.util.Locale

/**
 * What NetSpeedTask.runSpeedLoop works on: the traffic counters and time of its last sample, the
 * last speeds it showed, and how it computes ([provider]), draws ([icons]) and shows ([sink]) them.
 * The owner may change [mode], [provider] and [sink] while the loop runs; a null sink shows nothing.
 */
class SpeedState(
    val context: Context,
    @Volatile var mode: NSMode,
    @Volatile var provider: SpeedProvider,
    val icons: SpeedIcons,
    @Volatile var sink: SpeedSink?,
) {
    var lastRx = 0L
    var lastTx = 0L
    var lastTime = 0L
    var lastUp: Speed? = null
    var lastDown: Speed? = null
    var lastTotal: Speed? = null
}

/** A speed as shown, e.g. "1.2" and "MB/s". */
data class Speed(val speed: String, val unit: String)

/** Bytes counted over an interval as a speed per second, in bytes or bits, three figures at most. */
class SpeedProvider(private val bits: Boolean) {
    fun compute(deltaTime: Long, bytes: Long): Speed {
        var value = (if (bytes <= 0) 0.0 else bytes * 1000.0 / deltaTime) * (if (bits) 8 else 1)
        val units = if (bits) BIT_UNITS else BYTE_UNITS
        var index = 0
        while (value >= 1000 && index < units.size - 1) {
            value /= 1024
            index++
        }
        val text = String.format(Locale.ENGLISH, if (value >= 100 || index == 0) "%.0f" else "%.1f", value)
        return Speed(text, units[index])
    }

    private companion object {
        val BYTE_UNITS = arrayOf("B/s", "KB/s", "MB/s", "GB/s")
        val BIT_UNITS = arrayOf("b/s", "Kb/s", "Mb/s", "Gb/s")
    }
}

/** Draws a speed as the status-bar icon. */
fun interface SpeedIcons {
    fun createIcon(speed: String, unit: String): Icon
}

/** Shows a sample: the status-bar icon and the notification's texts. */
fun interface SpeedSink {
    fun update(icon: Icon, remoteViews: RemoteViews)
}
