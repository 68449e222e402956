package util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This device's identity as the app reports it: Settings.Secure.ANDROID_ID. */
class DeviceIdentity private constructor(context: Context) {

    @SuppressLint("HardwareIds")
    val id: String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    companion object {
        @Volatile
        private var instance: DeviceIdentity? = null

        @JvmStatic
        fun getInstance(context: Context): DeviceIdentity =
            instance ?: synchronized(this) {
                instance ?: DeviceIdentity(context.applicationContext).also { instance = it }
            }
    }
}
