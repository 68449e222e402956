package app.prefs

import android.content.Context
import android.content.pm.PackageInfo
import app.model.resolution.AppDetails

/** The installed build's version, read from the package manager. */
class AppInfo(private val context: Context) {
    fun currentVersion(): AppDetails {
        val info: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return AppDetails(info.versionName ?: "", info.longVersionCode.toInt(), null, null)
    }
}
