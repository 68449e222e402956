package app.battery2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings

/**
 * The "Sensors off" tile is a developer-options quick-settings tile. [launch] opens developer
 * options to add it, or the device info page (to turn developer options on) while they are off.
 */
object SensorsOffUtils {
    @JvmStatic
    fun launch(activity: Activity) {
        val devOptionsOn = Settings.Global.getString(activity.contentResolver, "development_settings_enabled") == "1"
        val action = if (devOptionsOn) Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS else Settings.ACTION_DEVICE_INFO_SETTINGS
        try {
            activity.startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
