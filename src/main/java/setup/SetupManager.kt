package setup

import android.content.Context
import app.battery2.AccessibilityServiceToggle

/** Turning the app's accessibility service on, for screens that need it before they act. */
object SetupManager {

    /**
     * With [enable], cycles the service off and on (needs WRITE_SECURE_SETTINGS); otherwise only
     * reports its state. Setting changes are never announced as the user's own (skipNotify is
     * always in effect).
     */
    suspend fun start(context: Context, enable: Boolean, skipNotify: Boolean, callback: (Boolean) -> Unit) {
        AccessibilityServiceToggle.requestAccessibilityEnable(context, enable, callback)
    }

    /** Reports true at once when the service runs; otherwise tries to turn it on. */
    suspend fun check(context: Context, callback: (Boolean) -> Unit) {
        AccessibilityServiceToggle.ensureAccessibilityEnabled(context, callback)
    }
}
