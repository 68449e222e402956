package app.resolution.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doze.DisplaySettingsObserver
import app.http.CompatAdapter
import app.prefs.DevSettingsStore
import app.prefs.MapperCoroutine
import app.prefs.ProfileController
import app.qstile.ResolutionStateMapper
import sync.AutoSyncBinding
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/** ViewModel exposing the resolution switcher state and the QS tile state. */
class ResolutionRepoViewModel(
    cRepo: CompatAdapter,
    private val dRepo: Any?,
    private val urlRepo: AutoSyncBinding,
    private val qsTileRepo: DevSettingsStore,
    customDpiUseCase: ProfileController
) : ViewModel() {


    /**
     * WhileSubscribed(3000) keeps the upstream combine alive for 3 s after the last collector
     * leaves, so a quick resubscribe, such as on rotation, does not restart it. Until display info
     * arrives, collectors see an empty list and null.
     */
    val urlState : StateFlow<ResoSwitcherUiState> = combine(
        DisplaySettingsObserver.displayInfoFlow,
        @Suppress("UNCHECKED_CAST") (cRepo.target as kotlinx.coroutines.flow.Flow<Any?>),
        @Suppress("UNCHECKED_CAST") (MapperCoroutine(3, null, 2) as suspend (Any?, Any?) -> ResoSwitcherUiState)
    ).stateIn(
        scope = viewModelScope ,
        started = SharingStarted.WhileSubscribed(3000L),
        initialValue = ResoSwitcherUiState(emptyList<Any>(), null)
    )

    /**
     * debounce(40) lets a burst of profile and density changes emit only its last result. The
     * state is null before the first combined value.
     */
    val tileState = combine(
        customDpiUseCase.profileFlow,
        qsTileRepo.densityFlow,
        @Suppress("UNCHECKED_CAST") (ResolutionStateMapper(3, null, 1) as suspend (Any?, Any?) -> Any?)
    ).debounce(40L).stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)


    suspend fun fetchHelpUrl(): String{
        urlRepo.urlsFlow().first()

        return "https://docs.example/app/wiki/How-to-grant-WRITE_SECURE_SETTINGS?_x_tr_sl=auto&_x_tr_tl=en&_x_tr_hl=en&_x_tr_pto=wapp"

    }


}
