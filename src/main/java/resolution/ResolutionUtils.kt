package resolution

import app.model.resolution.Resolution
import app.util2.getResolutionName
import model.DisplayResolution

object ResolutionUtils {

    /**
     * Gives [target] a density when it has none: the current density scaled by the width change,
     * so text and icons keep their size on screen.
     */
    @JvmStatic
    fun reconcile(current: Resolution?, target: DisplayResolution): DisplayResolution {
        val currentDensity = current?.density
        // Resolution's field `height` holds the display's width (see DisplayInfo.getScreenSize).
        if (target.density == null && currentDensity != null && current.height > 0) {
            target.density = currentDensity * target.width / current.height
        }
        return target
    }

    @JvmStatic
    fun resolutionName(resolution: DisplayResolution): String = resolution.toResolution().getResolutionName()

    @JvmStatic
    fun resolutionName(resolution: Resolution?): String = resolution?.getResolutionName() ?: ""
}
