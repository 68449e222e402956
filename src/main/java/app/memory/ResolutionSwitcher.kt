package app.memory

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import app.prefs.QuickSettingsShortcutAction
import com.brabetra.gmh.ui.resosw.ResolutionSwitcherActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What the resolution tile does on a click: SHOW_CHOICES opens the resolution switcher screen,
 * SWITCH_IMMEDIATE forces the next of the display's resolutions (smallest after the largest),
 * scaling the density with the width so the layout keeps its size.
 */
class ResolutionSwitcher @Inject constructor(private val context: Context) {

    suspend fun switchResolution(action: QuickSettingsShortcutAction): Boolean = when (action) {
        QuickSettingsShortcutAction.SHOW_CHOICES -> {
            withContext(Dispatchers.Main) {
                context.startActivity(
                    Intent(context, ResolutionSwitcherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            true
        }
        QuickSettingsShortcutAction.SWITCH_IMMEDIATE -> withContext(Dispatchers.IO) { switchToNext() }
    }

    private fun switchToNext(): Boolean {
        val display = context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
            ?: return false
        // Portrait sizes (short side first), smallest first.
        val sizes = display.supportedModes
            .map { minOf(it.physicalWidth, it.physicalHeight) to maxOf(it.physicalWidth, it.physicalHeight) }
            .distinct()
            .sortedBy { it.first }
        if (sizes.size < 2) return false
        val metrics = context.resources.displayMetrics
        val currentWidth = minOf(metrics.widthPixels, metrics.heightPixels)
        val next = sizes.firstOrNull { it.first > currentWidth } ?: sizes.first()
        val density = metrics.densityDpi * next.first / currentWidth
        return runCatching {
            val wm = Class.forName("android.view.WindowManagerGlobal")
                .getDeclaredMethod("getWindowManagerService").invoke(null) ?: return false
            val wmClass = Class.forName("android.view.IWindowManager")
            val intType = Int::class.javaPrimitiveType
            wmClass.getDeclaredMethod("setForcedDisplaySize", intType, intType, intType)
                .invoke(wm, Display.DEFAULT_DISPLAY, next.first, next.second)
            runCatching {
                wmClass.getDeclaredMethod("setForcedDisplayDensityForUser", intType, intType, intType)
                    .invoke(wm, Display.DEFAULT_DISPLAY, density, -3)
            }.getOrElse {
                wmClass.getDeclaredMethod("setForcedDisplayDensity", intType, intType)
                    .invoke(wm, Display.DEFAULT_DISPLAY, density)
            }
            true
        }.getOrDefault(false)
    }
}
