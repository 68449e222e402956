package app.prefs

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import app.battery2.DeviceFlags
import app.model.resolution.Resolution
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The device's display profile: the refresh rates and resolutions its default display supports. */
data class DevProfile(val refreshRates: List<Float>, val resolutions: List<Resolution>) {
    companion object {
        @JvmStatic
        fun of(context: Context): DevProfile {
            val modes = context.getSystemService(DisplayManager::class.java)
                ?.getDisplay(Display.DEFAULT_DISPLAY)
                // A display that lists no modes still has its current one.
                ?.let { d -> d.supportedModes.takeIf { it.isNotEmpty() } ?: arrayOf(d.mode) } ?: emptyArray()
            return DevProfile(
                modes.map { it.refreshRate }.distinct().sorted(),
                modes.map { Resolution(it.physicalHeight, it.physicalWidth, null) }.distinct()
            )
        }

        /** A flow that reads the display modes when collected. */
        @JvmStatic
        fun flowFor(context: Context): Flow<DevProfile> = flow { emit(of(context)) }
    }
}

/** The device-profiles repository is the DataStorePrefs built at start-up. */
typealias DevProfilesRepo = DataStorePrefs

val DataStorePrefs.profileFlow: Flow<DevProfile> get() = profiles
val DataStorePrefs.profilesFlow: Flow<DevProfile> get() = profiles
val DataStorePrefs.activeProfileFlow: Flow<DevProfile> get() = profiles
val DataStorePrefs.resolutionsFlow: Flow<List<Resolution>> get() = profiles.map { it.resolutions }
val DataStorePrefs.availableResolutions: Flow<List<Resolution>> get() = resolutionsFlow
val DataStorePrefs.flow: Flow<List<Resolution>> get() = resolutionsFlow

/**
 * The profile as the five lists of [DeviceProfiles]: the resolutions, the rates, the main screen's rates, the cover
 * screen's (the device's own list on a dual-display foldable) and the refresh-rate modes the app switches (0-2).
 */
val DataStorePrefs.deviceProfiles: Flow<DeviceProfiles>
    get() = profiles.map { DeviceProfiles(it.resolutions, it.refreshRates, it.refreshRates, DeviceFlags.subSupportedRefreshRates ?: it.refreshRates, listOf(0, 1, 2)) }
