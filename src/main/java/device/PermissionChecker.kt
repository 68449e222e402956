package device

import android.content.Context
import android.provider.Settings
import com.brabetra.gmh.application.service.gmhservice.GmhService

object PermissionChecker {

    /** True when the app's accessibility service is switched on in the secure settings. */
    @JvmStatic
    fun isAccessGranted(context: Context): Boolean {
        val component = "${context.packageName}/${GmhService::class.java.name}"
        val enabled = Settings.Secure.getString(context.contentResolver, "enabled_accessibility_services")
            ?: return false
        return enabled.split(':').any { it.equals(component, ignoreCase = true) }
    }
}
