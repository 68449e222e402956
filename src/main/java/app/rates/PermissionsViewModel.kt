package app.rates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.DozeModeController
import app.brimeno.BrimeNoCombinedFlow
import app.prefs.AsoSettingsRepository
import app.prefs.BackgroundSyncManager
import app.prefs.MainController
import app.prefs.PowerSaveSettings
import app.prefs.PreferencesRepository
import app.prefs.ProfileController
import app.prefs.WriteSecureSettingsChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class PermissionsViewModel(
    customRepo: MainController,
    preferencesRepo: PreferencesRepository,
    val settingsRepo: PowerSaveSettings,
    val cacheRepo: ProfileController,
    profileSettings: BackgroundSyncManager,
    val networkRepo: AsoSettingsRepository,
    val batteryRepo: BackgroundSyncManager,
    val syncRepo: DozeModeController,
    permissionsRepo: WriteSecureSettingsChecker
) : ViewModel() {
    /**
     * A value is emitted only after 40 ms without a newer one, so bursts from several sources
     * collapse. It is null until the first combined value. Upstream stays active for 3000 ms after
     * the last subscriber leaves, so brief gaps do not restart it.
     */
    val stateFlow = BrimeNoCombinedFlow(
        arrayOf<Flow<*>>(
            preferencesRepo.preferencesFlow,
            settingsRepo.settingsFlow,
            cacheRepo.profileFlow,
            profileSettings.settingsFlow,
            networkRepo.settingsFlow,
            permissionsRepo.permissionFlow,
            customRepo.masterEnabled
        ),
        2
    )
    .debounce(40)
    .stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(3000),
        initialValue = null
    )

}
