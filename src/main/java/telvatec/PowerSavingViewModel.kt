/*
 * Exposes keepRrmFlow as a StateFlow of SmoothnessPrefs for UI collectors. semPowerSavingSettings
 * is kept for callers such as ProfileSaveCoroutine.
 */
package telvatec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.SmoothnessPrefs
import app.prefs.SettingsController
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import app.battery2.PerformanceModeWriter

class PowerSavingViewModel(
    val defaultProfRepo: SettingsController,
    val semPowerSavingSettings: PerformanceModeWriter
) : ViewModel() {

    /**
     * Only the first SmoothnessPrefs argument follows the flow; the other two stay false. debounce
     * drops values superseded within 40 ms, and the upstream stays active for 3000 ms after the
     * last subscriber leaves.
     */
    val state = defaultProfRepo.keepRrmFlow.map { SmoothnessPrefs(it, false, false) }
        .debounce(40)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(3000),
            initialValue = SmoothnessPrefs(false, false, false)
        )
}
