package app.battery2

import android.os.Build
import com.samsung.android.feature.SemFloatingFeature
import com.samsung.android.rune.ViewRune
import torbetor.TorbeTor
import oneui.OneUiVersionCode

object DeviceFlags {

    @JvmField val isSamsungDevice = Build.MANUFACTURER.uppercase() == "SAMSUNG"

    /** The device's vendor is one whose display settings the app supports (Samsung). */
    @JvmField val isSupported = isSamsungDevice

    /**
     * Xiaomi and Poco only count from API 33.
     */
    @JvmField val isXiaomiOrPoco =
        Build.MANUFACTURER.uppercase().let { it == "XIAOMI" || it == "POCO" } && Build.VERSION.SDK_INT >= 33

    @JvmField val isOnePlus = Build.MANUFACTURER.uppercase() == "ONEPLUS"

    @JvmField val isAndroid12OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * coerceAtMost keeps substring from throwing on keys shorter than 7 characters.
     */
    @JvmField val oneUiVersionString: String? = if (isSamsungDevice) {
        TorbeTor.dmv
            .substring(0, TorbeTor.dmv.length.coerceAtMost(7))
    } else {
        TorbeTor.dmv
    }

    /**
     * Any failure, such as the class missing off Samsung or a non-numeric value, yields false.
     */
    @JvmField val hasHighRefreshRate = try {
        isSamsungDevice
                && SemFloatingFeature.getInstance().getString("SEC_FLOATING_FEATURE_LCD_CONFIG_HFR_MODE").toInt() > 1
    } catch (t: Throwable) {
        false
    }

    /** The panel switches rates itself in adaptive mode (HFR mode above 1), so adaptive needs no help from the app. */
    @JvmField val hasNativeAdaptive: Boolean = hasHighRefreshRate

    @JvmField val isFoldableDualDisplay = try {
         ViewRune.hidden_supportFoldableDualDisplay()
    }catch (t: Throwable) {
        false
    }

    @JvmField val supportedRefreshRates: List<Float>? = try {
        SemFloatingFeature.getInstance()
            .getString("SEC_FLOATING_FEATURE_LCD_CONFIG_HFR_SUPPORTED_REFRESH_RATE")
            .split(",")
            .map { it.toFloat() }
    }catch (t: Throwable) {
        null
    }

    /** Rates of the cover display of a dual-display foldable; null on other devices. */
    @JvmField val subSupportedRefreshRates: List<Float>? = if (!isFoldableDualDisplay) null else try {
        SemFloatingFeature.getInstance()
            .getString("SEC_FLOATING_FEATURE_LCD_CONFIG_SUB_HFR_SUPPORTED_REFRESH_RATE")
            .split(",")
            .map { it.toFloat() }
    }catch (t: Throwable) {
        null
    }

    /**
     * The first listed rate is used only on Samsung and only when ≤ 60; otherwise 60, so the
     * result never exceeds 60.
     */
    @JvmField val maxRefreshRate = supportedRefreshRates
        ?.firstOrNull()
        ?.takeIf { isSamsungDevice && it <= 60f } ?: 60f

    @JvmField val isRefreshRateLimited: Boolean = maxRefreshRate < 60f

    @JvmField val oneUiCode: Int = OneUiVersionCode.get()

    @JvmField val oneUiVersion: String? = if (isSamsungDevice) {
        try {
            // "Unknown" or any non-number becomes 0 and falls back to oneUiCode. Example: 60101
            // gives "6.1.1", 50100 gives "5.1".
            val oneUiProp = getSystemProperty("ro.build.version.oneui").toIntOrNull() ?: 0
            if (oneUiProp > 0) {
                "${oneUiProp / 10000}.${(oneUiProp % 10000) / 100}${(oneUiProp % 100).let { if (it != 0) ".$it" else "" }}"
            } else {
                // Example: 150100 - 90000 = 60100 gives "6.1".
                val versionCode = (oneUiCode - 90000)
                "${versionCode / 10000}.${(versionCode % 10000) / 100}"
            }
        } catch (t: Throwable) {
            null
        }
    } else {
        null
    }

    @JvmField val isAndroid11Or12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

    @JvmField val isOneUi51OrLater = oneUiCode >= 150100

    @JvmField val isOneUi6OrLater = oneUiCode >= 160000

    /** One UI 6.1 and later keep the battery protection charge limit in battery_protection_threshold. */
    @JvmField val hasProtectionThreshold = isSamsungDevice && oneUiCode >= 160100

    @JvmField val isOneUi65OrLater = oneUiCode >= 170500

    /**
     * Non-Samsung devices need only API 33.
     */
    @JvmField val isTiramisuPlus = (oneUiCode >= 170000 || !isSamsungDevice) && Build.VERSION.SDK_INT >= 33

    /** Samsung's SEM platform code under the name the Java controllers use (0 off Samsung). */
    @JvmField val platformVersion: Int = oneUiCode

    @JvmField val deviceModel: String = Build.MODEL

    @JvmField val refreshRateLimited: Boolean = isRefreshRateLimited

    /** A foldable with a second (cover) display. */
    @JvmField val hasCoverScreen: Boolean = isFoldableDualDisplay

    /** Samsung Experience Platform, i.e. a Samsung device with the One UI widgets. */
    @JvmField val isSep: Boolean = isSamsungDevice

    /** The Samsung power-saving refresh-rate settings exist only on Samsung high-refresh panels. */
    @JvmField val supportsPsmSettings: Boolean = isSamsungDevice && hasHighRefreshRate

    /** Power saving's refresh-rate keys and restricted_device_performance exist: the same devices as [supportsPsmSettings]. */
    @JvmField val supportsPerformanceRestriction: Boolean = supportsPsmSettings

    /** App categories beyond game and video (social, maps, image, news, productivity) exist from API 26. */
    @JvmField val hasCategoryRule: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Default of the controller's auto switch when nothing is stored. */
    @JvmField val controllerAutoDefault: Boolean = false

    /** Hz monitor limited to the status bar unless the user opted in; no device is known to need it. */
    @JvmField val statusOnly: Boolean = false

    /** Whether the app has privileged access (WRITE_SECURE_SETTINGS granted, through root, Shizuku or adb). */
    @JvmStatic
    val isPrivileged: Boolean
        get() = com.brabetra.gmh.application.GmhApp.appState.isEnabledFull.value

    @JvmStatic
    fun getSystemProperty(key: String): String {
        return try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java)
            // Any reflection failure returns "Unknown".
            getMethod.invoke(null, key) as String
        } catch (t: Throwable) {
            "Unknown"
        }
    }
}
