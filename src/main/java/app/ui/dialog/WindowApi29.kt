package app.ui.dialog

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** Window settings that exist from Android 10 (API 29). */
@RequiresApi(Build.VERSION_CODES.Q)
object WindowApi29 {
    /** Lets the bottom sheet's colour show through the navigation bar instead of a contrast scrim. */
    fun configure(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
