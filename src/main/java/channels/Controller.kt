package channels

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Named in-process channels through which plug-in actions hand values to the parts that apply them. */
object Controller {

    class Channel(val name: String) {
        private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
        val events: SharedFlow<Any> = flow.asSharedFlow()

        /** False when the buffer is full and the value was dropped. */
        fun publish(value: Any): Boolean = flow.tryEmit(value)
    }

    private val channels = ConcurrentHashMap<String, Channel>()

    @JvmStatic
    fun getChannel(@Suppress("UNUSED_PARAMETER") context: Context, name: String): Channel? =
        channels.getOrPut(name) { Channel(name) }
}
