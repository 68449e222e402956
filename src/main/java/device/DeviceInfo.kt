package device

import android.os.Build
import java.util.UUID

object DeviceInfo {
    /** A stable id of this device model and build, made from the Build fields (no user data). */
    @JvmStatic
    fun id(): String =
        UUID.nameUUIDFromBytes(
            listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.HARDWARE)
                .joinToString("|").toByteArray()
        ).toString()
}
