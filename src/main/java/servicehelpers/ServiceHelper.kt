package servicehelpers

import android.app.Service
import androidx.core.app.ServiceCompat

object ServiceHelper {
    /** Takes the service out of the foreground and removes its notification. */
    @JvmStatic
    fun removeForeground(service: Service) {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }
}
