package boot

import android.content.Context
import app.battery2.AccessibilityServiceToggle
import app.netspeed.SettingsAccess

/**
 * The boot receiver's repository. The broadcast starts the app's process, whose own startup
 * (GmhApp.onCreate) restores the stores and monitors; after boot this turns the engine (GmhService)
 * back on when the app holds WRITE_SECURE_SETTINGS.
 */
class BootRepository(val context: Context) {

    suspend fun onBootCompleted() {
        if (!SettingsAccess.refresh(context)) return
        AccessibilityServiceToggle.ensureAccessibilityEnabled(context) {}
    }
}
