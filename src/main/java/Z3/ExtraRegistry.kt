package Z3

import android.content.Context
import channels.Controller
import com.brabetra.gmh.R
import memory.ActionProvider

/**
 * The options Tasker may set from variables (the dynamic-input action): each takes the variable's text, parses it
 * and sends it to the registry action the matching Tasker action uses; a bad value or a missing action throws.
 */
object ExtraRegistry {

    class Descriptor(val name: String, val labelResId: Int, val numeric: Boolean)

    class Binding(val descriptor: Descriptor, val sink: (Any) -> Unit)

    /** The application the sinks send through; set when the registry's handlers are registered. */
    @Volatile
    var context: Context? = null

    private fun send(action: String, value: Any) {
        val app = context ?: throw IllegalStateException("no application for $action")
        val target = ActionProvider.getAction(app, action) ?: throw IllegalStateException("$action is missing")
        target.send(value)
    }

    private fun flag(name: String, text: Any): String =
        text.toString().trim().also { it.toBooleanStrictOrNull() ?: throw IllegalArgumentException("$name: not true/false: $it") }

    private fun number(name: String, text: Any, range: IntRange): Int =
        text.toString().trim().toIntOrNull()?.takeIf { it in range } ?: throw IllegalArgumentException("$name: not in $range: $text")

    private fun onOff(name: String, labelResId: Int, action: String) =
        Binding(Descriptor(name, labelResId, false)) { send(action, flag(name, it)) }

    val bindings: List<Binding> = listOf(
        onOff("master", R.string.master_switch, "master_action"),
        Binding(Descriptor("msm", R.string.rrm, true)) { send("rrm_action", number("msm", it, 0..2)) },
        onOff("hzm", R.string.hz_mntr, "hzm_action"),
        onOff("per_app", R.string.per_app, "per_app_action"),
        onOff("kms", R.string.kms_psm, "kms_action"),
        Binding(Descriptor("qdm", R.string.qdm, true)) { send("qdm_action", number("qdm", it, -1..Int.MAX_VALUE)) },
        onOff("nsi", R.string.nsi, "net_speed_action"),
        Binding(Descriptor("sync_off", R.string.disable_sync_on_so, false)) { text ->
            val app = context ?: throw IllegalStateException("no application for sync_off_action")
            val channel = Controller.getChannel(app, "sync_off_action") ?: throw IllegalStateException("sync_off_action is missing")
            channel.publish(flag("sync_off", text))
        },
    )
}
