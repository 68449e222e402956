/*
 * Reports the default display's pixel size as Resolution values. getScreenSize orients the real
 * size to the current configuration and adds the density. If that throws, it falls back to the
 * forced-size setting or the mode's physical size.
 */
package app.battery2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.Surface
import app.model.resolution.Resolution
import java.util.concurrent.CancellationException

class DisplayInfo(val context: Context) {

    /**
     * Looked up once, at construction.
     */
    @JvmField
    val display: Display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)

    fun getScreenSize(): Resolution {

        val resources = context.resources
        // E.g. density 2.75 × 160 gives 440.
        val dpi = (resources.displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT).toInt()

        return try {

            Point()
                .let{ p ->
                    display.getRealSize(p)
                    // The computed orientation matches the configuration only in the unrotated
                    // cases. E.g. a real size of 2400×1080 at ROTATION_90 with a portrait
                    // configuration swaps to 1080×2400.
                    val currentOrientation = resources.configuration.orientation
                    // Swap width and height when the rotation and the configured orientation disagree
                    val bounds = if (currentOrientation == display.rotation.let{ r -> if ((r == Surface.ROTATION_0 || r == Surface.ROTATION_180) && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_LANDSCAPE
                                    else if ((r == Surface.ROTATION_90 || r == Surface.ROTATION_270) && currentOrientation == Configuration.ORIENTATION_PORTRAIT) Configuration.ORIENTATION_LANDSCAPE
                                    else Configuration.ORIENTATION_PORTRAIT
                                })
                        Size(p.x, p.y)
                    else
                        Size(p.y, p.x)
                    return Resolution(bounds.width, bounds.height, dpi)
                }
        } catch (t: Throwable) {
            // Rethrown so that coroutine cancellation is not turned into a fallback result.
            if (t is CancellationException) throw t
            // Expects "width,height", e.g. "1080,2340", which gives Resolution(1080, 2340, null).
            Settings.Global.getString(context.contentResolver, "display_size_forced").let {
                return if (it?.isNotEmpty() == true) {
                    it.split(",").let {
                        Resolution(it[0].toInt(), it[1].toInt(), null)
                    }
                } else {
                    // Physical size, not adjusted for rotation.
                    display.mode.let { Resolution(it.physicalWidth, it.physicalHeight, dpi) }
                }
            }
        }

    }

    /**
     * Unlike getScreenSize, no density is attached.
     */
    fun getRealMetricsSize(): Resolution {
        DisplayMetrics().also{display.getRealMetrics(it) }
            .let { return Resolution(it.widthPixels, it.heightPixels, null) }
    }


}
