/*
 * Builds services and helpers for a RefreshRateManager, chosen by requestId: the keyguard or
 * camera system service, a status receiver, a touch handler, or owner-bound callbacks. Any
 * unmatched id yields a CameraAvailabilityListener.
 */
package app.battery

import android.app.KeyguardManager
import android.content.Context
import android.hardware.camera2.CameraManager
import app.battery.live.TouchHandler
import app.doze.DeviceStatusReceiver

class ServiceFactory(val owner: RefreshRateManager, val requestId: Int) : () -> Any {
    override fun invoke(): Any {
        when (requestId) {
            0 -> return owner.context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            1 -> return DeviceStatusReceiver(owner.context)
            // The touch handler is created with 0 as its first argument.
            2 -> return TouchHandler(0, owner)
            3 -> return OwnerCallbacks(owner)
            4 -> return owner.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            else -> return CameraAvailabilityListener(owner)
        }
    }

}
