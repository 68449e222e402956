package app.perapp

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import app.model.resolution.RefreshRateSpec
import app.prefs.PerAppProfileRepo
import app.profile.CustomProfile
import app.profile.CustomProfileF
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// What a row's options dialog is filled from (PerAppActions mode 0), read through the view
// model's own repositories.

/** devProfile: the folded-screen profiles (custom_profile_f) are in use, as the engine's ProfileLoader picks them. */
class PerAppSettings(val devProfile: Boolean)

class PerAppSettingsSource(viewModel: PerAppViewModel) {
    val settingsFlow: Flow<PerAppSettings> = viewModel.lbsFlow.map { PerAppSettings(it) }
}

/** The refresh rates the default display supports, lowest first (per-app and LBS profiles alike). */
class PerAppDisplayInfo(val refreshRates: List<Float>) {
    val devRefreshRates: List<Float> get() = refreshRates
}

class PerAppDisplaySource(context: Context) {
    val displayInfoFlow: Flow<PerAppDisplayInfo> = flowOf(context).map { ctx ->
        val display = ctx.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
        val rates = display?.supportedModes?.map { it.refreshRate }?.distinct()?.sorted().orEmpty()
        PerAppDisplayInfo(rates.ifEmpty { listOf(display?.refreshRate ?: 60f) })
    }
}

/** One app's stored profiles: LBS (custom_profile) and per-app (custom_profile_f). */
class PerAppProfileLookup(private val repo: PerAppProfileRepo) {
    suspend fun getProfile(packageName: String): CustomProfile? =
        repo.lbsProfilesFlow().first().map { it.first }.firstOrNull { it.packageName == packageName }

    suspend fun getDevProfile(packageName: String): CustomProfileF? =
        repo.perAppProfilesFlow().first().firstOrNull { it.packageName == packageName }
}

class PerAppRepository(viewModel: PerAppViewModel) {
    val perAppDao = PerAppProfileLookup(viewModel.perAppRepo)
}

val PerAppViewModel.settingsRepository: PerAppSettingsSource get() = PerAppSettingsSource(this)
val PerAppViewModel.displayRepository: PerAppDisplaySource get() = PerAppDisplaySource(appContext)
val PerAppViewModel.repository: PerAppRepository get() = PerAppRepository(this)

/** The loaded app rows. */
val PerAppViewModel.apps: List<ProfileImp> get() = selectedApps

/** Whether profiles apply on LBS; the options dialog is tagged "0" then, "1" otherwise. */
val PerAppViewModel.defaultProfilesFlow: StateFlow<Boolean> get() = lbsFlow

// A stored profile's rate settings: mode (1 ADP, 2 non-ADP), lowest and highest rate.
val CustomProfile.rateSettings: RefreshRateSpec get() = mode
val CustomProfileF.rateSettings: RefreshRateSpec get() = mode
val CustomProfileF.options: Int get() = category
val RefreshRateSpec.rateMode: Int get() = count
val RefreshRateSpec.minRate: Float get() = scale
val RefreshRateSpec.maxRate: Float get() = offset
