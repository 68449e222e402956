package actions

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** In-process registry of named handlers for Tasker action values (mode, resolution, doze ...). */
object ActionHandlers {

    fun interface Handler {
        fun handle(value: Any?)
    }

    private val handlers = ConcurrentHashMap<String, Handler>()

    @JvmStatic
    fun register(name: String, handler: Handler) {
        handlers[name] = handler
    }

    @JvmStatic
    fun unregister(name: String) {
        handlers.remove(name)
    }

    /** The handler registered under [name] in this process, or null. */
    @JvmStatic
    fun find(context: Context, name: String): Handler? = handlers[name]
}
