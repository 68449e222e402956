package app.device

import android.content.res.Configuration
import app.battery2.DeviceFlags

/** True on Samsung devices. */
fun isSamsungDevice(): Boolean = DeviceFlags.isSamsungDevice

// Samsung framework members of Configuration, read by reflection; elsewhere they throw, and callers catch.
val Configuration.isDexMode: Boolean
    get() = javaClass.getMethod("isDexMode").invoke(this) as Boolean

val Configuration.isNewDexMode: Boolean
    get() = javaClass.getMethod("isNewDexMode").invoke(this) as Boolean

val Configuration.semDisplayDeviceType: Int
    get() = javaClass.getField("semDisplayDeviceType").getInt(this)
