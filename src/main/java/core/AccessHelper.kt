package core

import android.content.Context
import app.battery2.AccessibilityServiceToggle

object AccessHelper {
    /**
     * With [enable], turns the app's accessibility service on (needs WRITE_SECURE_SETTINGS);
     * [callback] gets whether the service is on afterwards.
     */
    suspend fun setup(context: Context, enable: Boolean, callback: (Boolean) -> Unit) {
        AccessibilityServiceToggle.requestAccessibilityEnable(context, enable, callback)
    }
}
