package ambient.tasks

import android.accessibilityservice.AccessibilityService
import android.os.Build
import com.brabetra.gmh.application.service.gmhservice.GmhService

/** Reads the system "sensors off" state (hidden SensorPrivacyManager) and closes the shade opened by sensorOffTask. */
class SensorPrivacy(private val owner: SensorKeyController) {

    val managerClassLazy: Lazy<Class<*>> = lazy { Class.forName("android.hardware.SensorPrivacyManager") }

    val managerLazy: Lazy<Any?> = lazy { owner.context.getSystemService(managerClassLazy.value) }

    /** SensorPrivacyManager exists from API 29; below it only the tile descriptions are read. */
    val privacyCheckDisabled: Boolean
        get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** Ends the attempt: closes the notification shade; false without the service. */
    fun cancel(): Boolean {
        val service = GmhService.instance ?: return false
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE
        } else {
            AccessibilityService.GLOBAL_ACTION_BACK
        }
        return service.performGlobalAction(action)
    }
}
