package memory

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/** In-process registry of named actions that Tasker runners send their values to. */
object ActionProvider {

    fun interface Action {
        fun send(value: Any?)
    }

    private val actions = ConcurrentHashMap<String, Action>()

    @JvmStatic
    fun register(name: String, action: Action) {
        actions[name] = action
    }

    @JvmStatic
    fun unregister(name: String) {
        actions.remove(name)
    }

    /** The action registered under [name] in this process, or null. */
    @JvmStatic
    fun getAction(context: Context, name: String): Action? = actions[name]
}
