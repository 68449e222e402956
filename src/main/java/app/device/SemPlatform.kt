package app.device

import android.os.Build

/** True on Samsung builds, which carry the SEM platform version in Build.VERSION. */
fun isAvailable(): Boolean = try {
    Build.VERSION::class.java.getField("SEM_PLATFORM_INT")
    true
} catch (e: NoSuchFieldException) {
    false
}
