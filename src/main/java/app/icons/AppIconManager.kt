package app.icons

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.core.IconResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Installed apps' icons, keyed by package name. */
class AppIconManager(val context: Context) {

    @JvmField
    val iconCache: Lazy<IconResolver> = lazy { IconResolver(context) }

    fun iconsFlow(packageManager: PackageManager): Flow<Map<String, Drawable?>> = flow {
        val icons = packageManager.getInstalledApplications(0).associate { info ->
            info.packageName to runCatching { packageManager.getApplicationIcon(info) }.getOrNull()
        }
        emit(icons)
    }
}
