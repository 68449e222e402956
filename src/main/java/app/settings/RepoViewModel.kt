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

}
