/*
 * Answers screen and device-form questions for layout code: usable window width, whether a Samsung
 * device is in DeX or a desktop-like mode, whether a phone-sized screen is in full-screen
 * landscape, and whether the device is a tablet. Each check prefers a newer platform API when the
 * SDK level allows it and falls back to an older or reflective lookup, ignoring the failures it
 * catches. The tablet answer is stored in a shared field and reused by later calls.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager
import app.battery2.BatteryTileHelper
import ext.findActivity
import app.device.isSamsungDevice
import java.lang.reflect.InvocationTargetException

@Suppress("STATIC_FIELD_LEAK", "unused")
object DeviceUtils{

    @JvmStatic
    fun getUsableWidth(context: Context): Int {
        val act = context.findActivity()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && act != null){
            val windowMetrics = act.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.displayCutout()
                )
            windowMetrics.bounds.width() - (insets.left + insets.right)
        }else{
            val point = Point()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getSize(point)
            point.x
        }
    }


    @JvmStatic
    fun isDexMode2(resources: Resources): Boolean {
        // Non-Samsung devices always get false, so the desktop-mode heuristic below is never
        // reached for them.
        if (!isSamsungDevice()) return false

        // Android 14+
        if (Build.VERSION.SDK_INT >= 34) {
            // The Samsung field may be missing at runtime, so any throwable is ignored; a false
            // value does not return but falls through to the next check.
            try {
                if (resources.configuration.isNewDexMode) return true
            } catch (e: Throwable) {}
        }

        // Android 12+
        try {
            // On API 31+ this value is returned as is, true or false; only a throw reaches the
            // heuristic.
            if (Build.VERSION.SDK_INT >= 31) return resources.configuration.isDexMode
        } catch (e: Throwable) {}

        // Older versions, or when the checks above failed, rely on desktop-mode heuristic
        return BatteryTileHelper.isDesktopModeActive(resources.configuration)
    }

    @JvmStatic
    fun isSamsungDexConfig(configuration: Configuration): Boolean{
        // Other vendors, or a throw while reading the field, give false.
        if (isSamsungDevice()){
            try{
                // Samsung DeX display device type
                if (configuration.semDisplayDeviceType == 5) return true
            }catch (e: Throwable){}
        }
        return false
    }

    /** Screen is in landscape but its single mode. Multiwindow mode excluded  */
    @JvmStatic
    fun isLandscapeFullScreen(context: Context): Boolean {
        val resources = context.resources
        // Only screens under 600dp smallest width count, so a tablet in landscape returns false;
        // e.g. sw 411dp in landscape with no split window gives true.
        return if (resources.configuration.smallestScreenWidthDp < 600
            && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            var isMultiWindow = false
            // Multi-window state exists only from API 24; below that, or with no Activity found,
            // the window is treated as not split.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isMultiWindow = context.findActivity()?.isInMultiWindowMode == true
            }
            !isMultiWindow
        } else false
    }


    @JvmStatic
    fun isScreenWiderThan(activity: Activity, maxSWDP: Int): Boolean {
        val smallestWidth = activity.resources.configuration.smallestScreenWidthDp.toFloat()
        val displayMetrics = activity.resources.displayMetrics
        // Scales the configuration's smallest width by configuration density over display-metrics
        // density; with both at 440 the ratio is 1, and sw 600 against maxSWDP 600 returns false
        // because the comparison is strict.
        val displayDensityRatio = (activity.resources.configuration.densityDpi.toFloat() / displayMetrics.densityDpi.toFloat())
        val smallestWidthDp = (smallestWidth * displayDensityRatio).toInt()

        return smallestWidthDp > maxSWDP
    }

    /**
     * Null until isTablet first runs; setting it back to null makes the next call recompute.
     */
    @JvmField
    var cachedTablet: Boolean? = null

    @Suppress("unused")
    @JvmStatic
    fun isTablet(activity: Activity): Boolean {
        // Check if the value is already cached
        if (cachedTablet == null) {
            val packageManager = activity.packageManager
            // Check if the device has a Samsung tablet feature, if not, check using system property
            cachedTablet = if (packageManager != null && packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")) {
                true
            } else {
                var characteristics = "Unknown"
                // Any of the four caught reflection errors leaves the value as Unknown, giving
                // false.
                try {
                    characteristics = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, "ro.build.characteristics") as String
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassNotFoundException) {
                }

                characteristics == "tablet"  // Check if the device is a tablet based on the build characteristics
            }
        }

        return cachedTablet!!  // Return the cached value
    }
}
