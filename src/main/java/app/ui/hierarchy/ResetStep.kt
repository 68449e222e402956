package app.ui.hierarchy

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.launch

/**
 * One choice of the "disable mods" dialog, run through SuspendTask kinds 10..13: 3 resets every
 * mod, 6 the display (refresh rate, forced size and density), 4 the animation scales and forced
 * resizing, 5 the doze constants. A write the app may not make is skipped; the dialog's toast
 * already tells whether WRITE_SECURE_SETTINGS and Shizuku are there.
 */
class ResetStep(@JvmField val step: Int) : (Any?) -> Unit {

    /** Runs the reset off the main thread; does nothing before a dialog recorded [appContext]. */
    override fun invoke(ignored: Any?) {
        val context = appContext ?: return
        GmhApp.backgroundScope.launch { apply(context) }
    }

    fun apply(context: Context) {
        val resolver = context.contentResolver
        if (step == 3 || step == 6) resetDisplay(resolver)
        if (step == 3 || step == 4) resetAnimations(resolver)
        if (step == 3 || step == 5) quietly { Settings.Global.putString(resolver, "device_idle_constants", null) }
    }

    private fun resetDisplay(resolver: ContentResolver) {
        for (name in arrayOf("peak_refresh_rate", "min_refresh_rate", "user_refresh_rate")) {
            quietly { resolver.delete(Uri.parse("content://settings/system"), "name =?", arrayOf(name)) }
        }
        quietly {
            val wm = Class.forName("android.view.WindowManagerGlobal").getDeclaredMethod("getWindowManagerService").invoke(null)
            if (wm != null) {
                val wmClass = Class.forName("android.view.IWindowManager")
                wmClass.getDeclaredMethod("clearForcedDisplaySize", Int::class.javaPrimitiveType).invoke(wm, 0)
                wmClass.getDeclaredMethod("clearForcedDisplayDensityForUser", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(wm, 0, -3)
            }
        }
    }

    private fun resetAnimations(resolver: ContentResolver) {
        for (name in arrayOf("window_animation_scale", "transition_animation_scale", "animator_duration_scale")) {
            quietly { Settings.Global.putFloat(resolver, name, 1f) }
        }
        quietly { Settings.Global.putInt(resolver, "force_resizable_activities", 0) }
    }

    private inline fun quietly(block: () -> Unit) {
        try {
            block()
        } catch (_: Exception) {
        }
    }

    companion object {
        /** The application context, recorded when the reset dialog first reads its view model. */
        @JvmStatic
        @Volatile
        var appContext: Context? = null
    }
}
