package license

import android.app.Activity
import com.brabetra.gmh.MessageCallback
import com.brabetra.gmh.ui.main.MainActivity

/**
 * Tells the user the outcome of a licence sync: the server's refusal code when given, else the
 * stored licence status, shown as its hex code. It only reports; it changes no licence state.
 */
class LicenseNotifier(
    private val activity: Activity,
    private val prefs: MainActivity.LicensePrefs,
    private val deviceId: String
) {
    fun report(callback: MessageCallback, code: Int?) {
        if (activity.isFinishing) return
        val status = code ?: prefs.licenseStatus()
        callback.showMessage("0x" + Integer.toHexString(status), null, null, null)
    }
}
