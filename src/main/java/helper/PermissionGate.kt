package helper

import android.content.Context
import app.battery2.AccessibilityServiceToggle

object PermissionGate {
    /**
     * Makes sure the app's accessibility service is on (turning it on needs
     * WRITE_SECURE_SETTINGS), then tells [callback] whether it is.
     */
    suspend fun runGranted(context: Context, callback: (Boolean) -> Unit) {
        AccessibilityServiceToggle.ensureAccessibilityEnabled(context, callback)
    }
}
