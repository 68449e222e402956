package app.rates

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.BatteryEvents
import app.battery.RefreshRateController as BatteryStatusProvider
import sync.AutoSyncBinding
import app.events.AppEvents
import app.util.MultiKindHolder as MonitorState
import app.prefs.MainController as CustomMonRepo
import app.prefs.DataStorePrefs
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
import android.view.View
import android.widget.Toast
import app.battery2.DeviceFlags
import com.brabetra.gmh.R
import com.brabetra.gmh.ui.main.fragments.FragmentRefreshRates
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Each of the four StateFlows stays null until all of its combined sources have emitted once and a
 * debounce window has passed with no newer value.
 */
class RefreshRateViewModel(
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
            defaultProfRepo.stateFlow,
            defaultProfRepo.levelFlow,
            monitorState.statusFlow,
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

        // Null here means either not loaded yet or permission missing, so collectors cannot tell
        // the two apart. conflate lets a slow collector skip to the latest value.
        psmFlow = combine(
            modeRepo.flow,
            qsTilesRepo.optionsFlow,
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
            GmhService.stateFlow,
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
    /** Shows the "not supported" view when the device cannot switch refresh rates. */
    fun checkSupport(fragment: FragmentRefreshRates) {
        if (DeviceFlags.isRefreshRateLimited) {
            fragment.notSupportedViewBinding
            // The retry is for a failed profile load, not for a device that cannot switch rates.
            fragment.notSupportedViewBinding.btnReload.visibility = View.GONE
            fragment.binding.run { listOf(modeTabs, modeContent, dotIndicator, brimeNoCard) }.forEach { it.visibility = View.GONE }
        }
    }

    /** Renders the service and permission state into the option rows until cancelled. */
    suspend fun collectState(fragment: FragmentRefreshRates, switchOn: String, switchOff: String) = coroutineScope {
        val b = fragment.binding
        val options = listOf(b.pauseOption, b.protectOption)
        options.forEach { it.setSummaryOn(switchOn); it.setSummaryOff(switchOff) }
        launch {
            customFlow.filterNotNull().collect { ui ->
                options.forEach { it.isEnabled = ui.hasPermission }
                b.minRefreshRateOption.isEnabled = ui.hasPermission
            }
        }
    }

    /** One-shot messages for the screen, shown as toasts. */
    private val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    suspend fun collectEvents(fragment: FragmentRefreshRates) {
        events.collect { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    /** Turns the service on or off; without WRITE_SECURE_SETTINGS only a message is shown. */
    suspend fun applyChange(fragment: FragmentRefreshRates, enabled: Boolean) {
        if (customFlow.value?.hasPermission == false) {
            events.emit(R.string.perm_reqd)
            return
        }
        fragment.applyingRate = true
        try {
            refreshCoroutine(0, this, enabled)
        } finally {
            fragment.applyingRate = false
        }
    }
}
