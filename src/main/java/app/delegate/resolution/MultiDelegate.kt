package app.delegate.resolution

import android.os.IBinder
import app.battery2.DisplayInfo
import com.samsung.android.view.SemWindowManager
import display.DeviceFeatures
import model.DisplayResolution
import resolution.ResolutionUtils
import java.util.concurrent.CancellationException

/**
 * Kind 13 of app.delegate.MultiDelegate, the only kind the app builds: it forces the display size
 * and density for [target], a DisplayInfo. [target] stays a plain field because other kinds' users
 * read it directly.
 */
class MultiDelegate(@JvmField val kind: Int, @JvmField var target: Any?) {

    constructor(displayInfo: DisplayInfo) : this(13, displayInfo)

    fun setResolution(resolution: DisplayResolution): Boolean {
        val width = resolution.width
        val current = (target as DisplayInfo).getScreenSize()
        ResolutionUtils.reconcile(current, resolution)
        // Going to CQHD+ from WQHD+ or CQHD+ first applies a 1080-wide mode with the same aspect ratio
        if (ResolutionUtils.resolutionName(resolution) == "CQHD+"
            && listOf("WQHD+", "CQHD+").indexOf(ResolutionUtils.resolutionName(current)) != -1) {
            val height = resolution.height.toFloat()
            val widthF = width.toFloat()
            val density = resolution.density
            val scaledDensity = if (density != null) (density * 1080.0f / widthF).toInt() else null
            applyResolution(DisplayResolution(1080, (height / widthF * 1080.0f).toInt(), scaledDensity))
        }
        return applyResolution(resolution)
    }

    // Tries SemWindowManager, then IWindowManager.setForcedDisplaySizeDensity, then the separate size and density calls
    fun applyResolution(resolution: DisplayResolution): Boolean {
        // 0 is the default display.
        val displayId = 0
        val density = resolution.density
        val height = resolution.height
        val width = resolution.width
        if (density != null) {
            if (DeviceFeatures.hasSemWindowManager) {
                try {
                    SemWindowManager.getInstance().setForcedDisplaySizeDensity(width, height, density, true)
                    return true
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                }
            }
            try {
                val getService = Class.forName("android.os.ServiceManager").getDeclaredMethod("getService", String::class.java)
                val binder = getService.invoke(null, "window") as IBinder
                // The first nested class of IWindowManager is its Stub, which has asInterface.
                val stubClass = Class.forName("android.view.IWindowManager").classes[0]
                val windowManager = stubClass.getMethod("asInterface", IBinder::class.java).invoke(null, binder)
                val method = stubClass.methods.first { it.name == "setForcedDisplaySizeDensity" }
                method.invoke(windowManager, displayId, width, height, density, true, -1)
                return true
            } catch (e: Throwable) {
            }
        }
        // This path is also the only one used when density is null; then only the size is forced.
        try {
            val windowManagerService = Class.forName("android.view.WindowManagerGlobal")
                .getDeclaredMethod("getWindowManagerService")
                .invoke(null) ?: return false
            val windowManagerClass = Class.forName("android.view.IWindowManager")
            val intType = Int::class.javaPrimitiveType
            if (density != null) {
                // -3: current user
                windowManagerClass.getDeclaredMethod("setForcedDisplayDensityForUser", intType, intType, intType)
                    .invoke(windowManagerService, displayId, density, -3)
            }
            windowManagerClass.getDeclaredMethod("setForcedDisplaySize", intType, intType, intType)
                .invoke(windowManagerService, displayId, width, height)
            return true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            return false
        }
    }
}
