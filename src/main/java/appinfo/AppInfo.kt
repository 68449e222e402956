package appinfo

import android.content.Context

object AppInfo {
    /** The app's label as the launcher shows it. */
    @JvmStatic
    fun appName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
