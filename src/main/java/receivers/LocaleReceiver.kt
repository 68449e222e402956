package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receiver for ACTION_LOCALE_CHANGED, registered by its owner while it monitors; [registered]
 * tracks that. [onLocaleChanged] runs on each change.
 */
class LocaleReceiver(@JvmField val context: Context) : BroadcastReceiver() {

    @JvmField
    var registered = false

    @JvmField
    var onLocaleChanged: Runnable? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) onLocaleChanged?.run()
    }
}
