package app.netspeed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

/**
 * Receiver for battery saver changes, registered by its owner while it monitors ([registered]);
 * [callback] runs on each change.
 */
class PsmStatusListener(@JvmField val context: Context) : BroadcastReceiver() {

    @JvmField
    var registered = false

    @JvmField
    var callback: (() -> Any?)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == PowerManager.ACTION_POWER_SAVE_MODE_CHANGED) callback?.invoke()
    }
}
