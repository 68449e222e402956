/*
 * The view model turns the refresh-rate tab's repository flows into StateFlows of UI state, and it
 * runs the tab's actions. Each flow combines several sources and debounces bursts of 40 to 100 ms.
 * Each is then shared in viewModelScope with WhileSubscribed, so it is null until its first value
 * and its upstream stops a few seconds after the last collector leaves. The fragment calls
 * checkSupport, then collectState and collectEvents. applyChange either emits a message or runs
 * refreshCoroutine action 0, and the fragment's applyingRate flag stays set while that action
 * runs.
 */
package app.rates

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.BatteryEvents
import app.battery.RefreshRateController as BatteryStatusProvider
import sync.AutoSyncBinding
import app.events.AppEvents
import app.util.MultiKindHolder as MonitorState
import app.prefs.CustomMonRepo
import app.prefs.DataStorePrefs
import app.prefs.ProfileSettingsManager
import app.prefs.SQuickTiles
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
import android.view.View
import android.widget.Toast
import app.battery2.DeviceFlags
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.battery.FoldStateMonitor
import app.battery.prefsRepo
import app.battery.profilesStore
import app.display.refresh.ResolutionProfile
import app.doze.DisplaySettingsObserver
import app.flow.IconFlow
import app.prefs.AodHzPrefs
import app.prefs.CommonKeys
import app.prefs.DeviceProfiles
import app.prefs.PerAppPref
import app.prefs.ProfileSourceStatus
import app.prefs.RefreshRatePrefs
import app.prefs.SmoothnessPrefs
import app.prefs.profilesFlow
import app.prefs.deviceProfiles
import app.prefs.activeProfileFlow
import app.worker.live.SuspendBlockLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The unchecked-cast suppression covers the casts of the coroutine objects to function types. The
 * constructor parameters that are not stored in fields are captured only by the flows built during
 * construction.
 */
@Suppress("UNCHECKED_CAST")
class RefreshRateViewModel(
    @JvmField
    val context: Context,
    qsTilesRepo: SQuickTiles,
    devProfsRepo: DataStorePrefs,
    customRepo: CustomMonRepo,
    defaultProfRepo: SettingsController,
    refreshRateModeManager: BatteryStatusProvider,
    modeRepo: AutoSyncBinding,
    sessionRepo: ProfileSettingsManager,
    monitorState: MonitorState,
    permissionsRepo: WriteSecureSettingsChecker
): ViewModel() {

    /**
     * refreshCoroutine reaches these through the view model: action 0 uses sessionRepo, 1 uses
     * modeRepo, and 2 and higher use defaultProfileRepo.
     */
    val sessionRepo: ProfileSettingsManager
    val modeRepo: AutoSyncBinding
    val defaultProfileRepo: SettingsController
    /**
     * This is also exposed as modeController.
     */
    val refreshRateModeManager: BatteryStatusProvider

    /**
     * These four are assigned in init. Each stays null until every one of its combined sources has
     * emitted once and the debounce window has passed.
     */
    val refreshRatesFlow:StateFlow<RefreshRatesGroupUI?>
    val hzFlow: StateFlow<HvdTransitModeUI?>
    val psmFlow:StateFlow<PsmSettingsUIState?>
    val customFlow: StateFlow<CustomProfileUI?>

    init {
        this.sessionRepo = sessionRepo

        this.modeRepo = modeRepo

        this.defaultProfileRepo = defaultProfRepo

        this.refreshRateModeManager = refreshRateModeManager

        // combine emits nothing until all five sources have produced a value. The 40 ms debounce
        // then keeps only the last combination of a burst: two sources changing 10 ms apart yield
        // one RefreshRatesGroupUI. With WhileSubscribed(4000), a collector that returns within 4 s
        // finds the upstream still running.
        refreshRatesFlow = combine(
            devProfsRepo.profilesFlow,
            devProfsRepo.activeProfileFlow,
            monitorState.flow,
            GmhApp.enabledFlow,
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
            defaultProfRepo.keepRrmFlow,
            defaultProfRepo.levelFlow,
            defaultProfRepo.thresholdFlow,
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

        // A missing permission maps to null, which looks the same as the initial "not loaded yet"
        // value. conflate after debounce hands a slow collector only the latest state.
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

        // applyChange reads hasPermission from this flow's current value. While the value is still
        // null, the permission check there does not block the change.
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
    /** SummaryBuilderCoroutine: the device's rates, the stored scan results, the profile source, power saving and the service. */
    val refreshRates: StateFlow<DeviceInfoUiState?> = combine(
        devProfsRepo.deviceProfiles,
        refreshRateModeManager.prefsRepo.profilesStore.data.map { it.refreshRateProfileList },
        monitorState.profileStatus,
        defaultProfRepo.powerSaveFlow,
        GmhService.stateFlow,
        SummaryBuilderCoroutine(this, null) as suspend (DeviceProfiles, List<ResolutionProfile>, ProfileSourceStatus, Boolean, Boolean) -> DeviceInfoUiState
    ).debounce(40).stateIn(viewModelScope, SharingStarted.WhileSubscribed(4000L), null)

    /** The Hz-monitor row (MapperCoroutine): the monitor's prefs, the service and the permission. */
    val rateFlags: StateFlow<HzMntrUiState?> = combine(
        modeRepo.hzMonitorFlow,
        GmhService.stateFlow,
        permissionsRepo.flow,
        MapperCoroutine(4, null) as suspend (RefreshRatePrefs, Boolean, Boolean) -> HzMntrUiState
    ).debounce(100).stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000L), null)

    /** The screen-off Hz row (ConfigMapperCoroutine): its settings, the permission and the master switch. */
    val perAppSummaries: StateFlow<ScreenOffModeLightUiState?> = combine(
        sessionRepo.refreshStateFlow,
        permissionsRepo.flow,
        customRepo.flow,
        ConfigMapperCoroutine(4, null) as suspend (AodHzPrefs, Boolean, Boolean) -> ScreenOffModeLightUiState
    ).debounce(40).stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000L), null)

    /**
     * The Hz settings of the screen in use (IconFlow kind 9, DisplayStateCoroutine kind 3): the modes,
     * the master switch, the permission, the Hz prefs, keep-smooth, the per-app flag of each screen and
     * the service.
     */
    val hzModState: StateFlow<HzModUiState?> = (IconFlow(9, arrayOf<Flow<Any?>>(
        DisplaySettingsObserver.refreshRateFlow,
        customRepo.flow,
        permissionsRepo.flow,
        defaultProfRepo.flow,
        defaultProfRepo.keepRrmFlow.map { SmoothnessPrefs(it, false, false) },
        combine(FoldStateMonitor.foldedStateFlow, defaultProfRepo.prefsDataStore.data) { folded, prefs ->
            PerAppPref(!folded, prefs[CommonKeys.PER_APP_PROFILES] == true, prefs[CommonKeys.PER_APP_PROFILES] == true)
        },
        GmhService.stateFlow
    ), this) as Flow<HzModUiState>).conflate().debounce(40).stateIn(viewModelScope, SharingStarted.WhileSubscribed(3500L), null)

    /** The refresh-rate card (PerAppRateCollector): the mode of the screen in use and the stored switches. */
    val perAppRates: Flow<PerAppRatesUiState> = combine(
        DisplaySettingsObserver.refreshRateFlow,
        FoldStateMonitor.foldedStateFlow,
        defaultProfRepo.keepRrmFlow,
        defaultProfRepo.prefsDataStore.data
    ) { modes, folded, keepSmooth, prefs ->
        PerAppRatesUiState(if (folded) modes.coverScreen else modes.mainScreen, keepSmooth,
            prefs[KEY_SUPPRESS_UNEVENTFUL_PSM] == true, prefs[CommonKeys.PER_APP_PROFILES] == true)
    }

    /** The repositories under the names ScheduleUpdateJob.updateMode reads. */
    val settingsRepository get() = defaultProfileRepo
    /**
     * These are the same objects as defaultProfileRepo and refreshRateModeManager, reached under
     * other names.
     */
    val modeController get() = refreshRateModeManager

    /**
     * Shows the "not supported" view when the device cannot switch refresh rates; otherwise the mode
     * pages get the adapter the profile summaries go to.
     */
    fun checkSupport(fragment: FragmentRefreshRates) {
        // The adapter is attached before the support check, so the pager holds it even when the
        // pages end up hidden.
        fragment.binding.modeContent.adapter = fragment.adapter
        // On such devices the mode pages are replaced by the not-supported message.
        if (DeviceFlags.isRefreshRateLimited) {
            // The first read builds this binding through RefreshRatesViewInflater case 1, which
            // inflates the stub so that the message shows.
            fragment.notSupportedViewBinding
            // The retry is for a failed profile load, not for a device that cannot switch rates.
            fragment.notSupportedViewBinding.btnReload.visibility = View.GONE
            // The tabs, pager, indicator and control card are collected in a list so that one
            // visibility change hides them all.
            fragment.binding.run { listOf(modeTabs, modeContent, dotIndicator, brimeNoCard) }.forEach { it.visibility = View.GONE }
        }
    }

    /** Runs the tab's observers and loaders (RefreshRateSettingsSuspendLambda) while the tab is started (SuspendBlockLambda kind 11). */
    suspend fun collectState(fragment: FragmentRefreshRates, switchOn: String, switchOff: String) = coroutineScope {
        (SuspendBlockLambda(fragment, null, fragment, switchOn, switchOff, 11) as suspend CoroutineScope.() -> Any?)(this)
    }

    /** One-shot messages for the screen, shown as toasts. */
    private val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Attaches the switches' listeners once the stored state shows (RefreshRatesObserver), then shows the messages. */
    suspend fun collectEvents(fragment: FragmentRefreshRates) {
        // coroutineScope returns only when both children end. The collect on a SharedFlow never
        // completes, so this suspends until it is cancelled.
        coroutineScope {
            // The observer runs as a sibling of the message collector and is cancelled with it.
            launch(block = RefreshRatesObserver(fragment, null, 2))
            // Each emitted Int is a string resource id. The flow has no replay, so a message
            // emitted while nothing collects is lost.
            events.collect { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }

    /** Turns the service on or off; without WRITE_SECURE_SETTINGS only a message is shown. */
    suspend fun applyChange(fragment: FragmentRefreshRates, enabled: Boolean) {
        // A null value (nothing collected yet) makes this comparison false, so only a stored "no
        // permission" stops the change.
        if (customFlow.value?.hasPermission == false) {
            // Thanks to the one-slot extra buffer, this emit does not suspend while that slot is
            // free.
            events.emit(R.string.perm_reqd)
            return
        }
        // While this flag is set, the fragment knows that the service change comes from this call.
        fragment.applyingRate = true
        try {
            // Action 0 calls sessionRepo.updateServiceEnabled with the requested state.
            refreshCoroutine(0, this, enabled)
        } finally {
            // Because this runs in finally, the flag is cleared even when the update throws or the
            // coroutine is cancelled.
            fragment.applyingRate = false
        }
    }
}
