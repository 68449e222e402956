@file:JvmName("TileLaunch")

package tiles

import android.app.Activity
import launcher.ActivityLauncher

/** Asks System UI to add [tileClass] as a quick-settings tile (Android 13+); [onResult] gets the result code. */
fun Activity.launch(request: Boolean, tileClass: Class<*>, iconRes: Int, labelRes: Int, onResult: (Int) -> Unit) =
    ActivityLauncher.launch(this, request, tileClass, iconRes, labelRes) { code: Any? -> onResult(code as Int) }
