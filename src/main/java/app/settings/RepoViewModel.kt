package app.settings

import app.mapping.SettingsCombiner
import app.prefs.AsoSettingsRepository
import app.prefs.CustomProfilesRepo
import androidx.lifecycle.ViewModel as ViewModelBase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.launch

class RepoViewModel(
    val settingsSource: AsoSettingsRepository,
    customRepo: CustomProfilesRepo
) : ViewModelBase() {

    val settingsState: StateFlow<ViewState> = combine(
        settingsSource.settingsFlow,
        customRepo.profilesFlow,
        SettingsCombiner(3, null, 4)
    ).debounce(20)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ViewState(false, false, false, null, false))


    /** Switch changes are not saved while this count is above 0 (set while the screen resets). */
    @set:JvmName("assignBroadcastsToIgnore")
    var broadcastsToIgnore = 0

    val broadcastsIgnored: Boolean get() = broadcastsToIgnore > 0

    fun setBroadcastsToIgnore(count: Int) {
        broadcastsToIgnore = count
    }

    val sensorsOffSettings: LiveData<ViewState> = settingsState.asLiveData()

    /** Saves the main switch (the repository writes it for pro users only). */
    fun saveAutOSensorsOff(enabled: Boolean) {
        viewModelScope.launch { ConditionalRunCoroutine(this@RepoViewModel, enabled).runAlways() }
    }

    /** Saves the ignore-while-charging switch (pro only). */
    fun saveAutOSensorsOffIfMC(enabled: Boolean) {
        viewModelScope.launch { ConditionalRunCoroutine(this@RepoViewModel, enabled).run() }
    }
}
