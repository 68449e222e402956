package app.icons

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** Loads one installed app's icon; null when the package is not installed. */
class AppIconProvider(private val manager: AppIconManager) {
    fun icon(packageName: String): Drawable? = try {
        manager.context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
