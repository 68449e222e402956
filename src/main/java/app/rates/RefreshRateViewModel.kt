package app.rates

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.BatteryEvents
import app.battery.RefreshRateController as BatteryStatusProvider
import sync.AutoSyncBinding
import app.events.AppEvents
import app.util.MultiKindHolder as MonitorState
import app.prefs.CustomProfilesRepo as CustomMonRepo
import app.prefs.DevSettingsStore
import app.prefs.ProfileSettingsManager
import app.prefs.DevSettingsStore as SQuickTiles
import app.prefs.SettingsController
import app.prefs.WriteSecureSettingsChecker
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.application.service.gmhservice.GmhService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

/**
 * Each of the four StateFlows stays null until all of its combined sources have emitted once and a
 * debounce window has passed with no newer value.
 */
class RefreshRateViewModel(
    val context: Context,
    qsTilesRepo: SQuickTiles,
    devProfsRepo: DevSettingsStore,
    customRepo: CustomMonRepo,
    defaultProfRepo: SettingsController,
    refreshRateModeManager: BatteryStatusProvider,
    modeRepo: AutoSyncBinding,
    sessionRepo: ProfileSettingsManager,
    monitorState: MonitorState,
    permissionsRepo: WriteSecureSettingsChecker
): ViewModel() {

    /**
     * sessionRepo, modeRepo and defaultProfileRepo are kept as properties because refreshCoroutine
     * reaches them through the view model.
     */
    val sessionRepo: ProfileSettingsManager
    val modeRepo: AutoSyncBinding
    val defaultProfileRepo: SettingsController
    val refreshRateModeManager: BatteryStatusProvider

    val refreshRatesFlow:StateFlow<RefreshRatesGroupUI?>
    val hzFlow: StateFlow<HvdTransitModeUI?>
    val psmFlow:StateFlow<PsmSettingsUIState?>
    val customFlow: StateFlow<CustomProfileUI?>

    init {
        this.sessionRepo = sessionRepo

        this.modeRepo = modeRepo

        this.defaultProfileRepo = defaultProfRepo

        this.refreshRateModeManager = refreshRateModeManager

        // combine waits for all five sources before the first emission. debounce(40) keeps only
        // the last of updates arriving within 40 ms of each other. WhileSubscribed(4000L) keeps
        // upstream collection running 4 s after the last collector leaves.
        refreshRatesFlow = combine(
            devProfsRepo.profilesFlow,
            devProfsRepo.activeProfileFlow,
            monitorState.statusFlow,
            GmhApp.appStateFlow,
            BatteryEvents.flow
        ) { profiles, activeProfile, monitor, appState, modeEvent ->
            RefreshRatesGroupUI(
                context = context,
                profiles = profiles,
                activeProfile = activeProfile,
                monitor = monitor,
                appState = appState,
                modeEvent = modeEvent
            )
        }
            .debounce(40)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(4000L),
                initialValue = null
            )

        // Seven sources, so the values arrive as one array
        hzFlow = combine(
            AppEvents.profileChanges,
            customRepo.flow,
            permissionsRepo.flow,
            defaultProfRepo.psmFlow,
            defaultProfRepo.procFlow,
            defaultProfRepo.settingsFlow,
            GmhService.stateFlow
        ) { values ->
            HvdTransitModeUI(
                context = context,
                values = values.toList()
            )
        }
            .conflate()
            .debounce(40)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(3500L),
                initialValue = null
            )

        // Null here means either not loaded yet or permission missing, so collectors cannot tell
        // the two apart. conflate lets a slow collector skip to the latest value.
        psmFlow = combine(
            modeRepo.flow,
            qsTilesRepo.tileStatesFlow,
            permissionsRepo.flow
        ) { autoSyncEnabled, tileStates, hasPermission ->
            if (!hasPermission) null
            else PsmSettingsUIState(
                autoSync = autoSyncEnabled,
                tileStates = tileStates
            )
        }
            .debounce(100)
            .conflate()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(2000L),
                initialValue = null
            )

        // Unlike psmFlow, this still emits without permission and passes hasPermission into the UI
        // state instead of returning null.
        customFlow = combine(
            sessionRepo.isServiceEnabledFlow,
            permissionsRepo.flow,
            customRepo.flow
        ) { isEnabled, hasPermission, customProfiles ->
            CustomProfileUI(
                isEnabled = isEnabled,
                hasPermission = hasPermission,
                profiles = customProfiles
            )
        }
            .debounce(40)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(3000L),
                initialValue = null
            )
    }
}
