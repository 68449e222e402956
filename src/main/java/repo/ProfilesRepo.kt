package repo

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import app.display.refresh.RefreshRateConfig
import app.display.refresh.RefreshRates
import app.model.resolution.Resolution
import app.prefs.DevProfile
import data.ScopedProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The device's display profile and the refresh-rate profiles stored by the scan (the profiles store). */
class ProfilesRepo(private val context: Context, private val profileStore: ScopedProducer) {

    /** One stored profile: a resolution with its density, the refresh-rate mode and its rates. */
    data class ResolutionEntry(val resolution: Resolution, val dpi: Int, val mode: Int, val displayMode: RefreshRates)

    val deviceProfile: Flow<DevProfile> = DevProfile.flowFor(context)

    val resolutionProfiles: Flow<List<ResolutionEntry>> = profileStore.scope.map { config ->
        (config as RefreshRateConfig).refreshRateProfileList.map {
            ResolutionEntry(Resolution(it.resHeight, it.resWidth, null), densityAt(maxOf(it.resWidth, it.resHeight)), it.profilesKey.refreshRateMode, it.refreshRates)
        }
    }

    /** The density at a resolution with this long side: the current density scaled by the long side, as the system scales it. */
    private fun densityAt(longSide: Int): Int {
        val mode = context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)?.mode
        val current = if (mode == null) 0 else maxOf(mode.physicalWidth, mode.physicalHeight)
        val dpi = context.resources.displayMetrics.densityDpi
        return if (current <= 0) dpi else dpi * longSide / current
    }
}
