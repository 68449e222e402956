package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.LruCache

/** Loads installed apps' icons and keeps the most recent ones in memory. */
class IconResolver(private val context: Context) {
    private val cache = LruCache<String, Drawable>(128)

    /** The app's icon, or null when the package is not installed. */
    fun resolve(packageName: String): Drawable? {
        cache.get(packageName)?.let { return it }
        val icon = try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        cache.put(packageName, icon)
        return icon
    }
}
