package app.rates

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.AppEvents
import app.http.holders.CompatAdapter
import app.prefs.CustomMonRepo
import app.prefs.NetSpeedRepo
import app.prefs.MiraFenRepo
import app.prefs.SQuickTiles
import app.prefs.SettingsTweaksPrefs
import app.prefs.StatusRepo
import app.prefs.WriteSecureSettingsChecker
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import android.widget.Toast
import app.prefs.TweakPrefs
import app.doze.DisplaySettingsObserver
import app.model.resolution.Resolution
import app.prefs.NetSpeedPrefs
import app.prefs.StateMapperCoroutine
import app.viewmodel.live.ComponentUtils
import com.brabetra.gmh.application.GmhApp
import kotlinx.coroutines.CoroutineScope
import netspeed.netSpeedPrefsFlow
import com.brabetra.gmh.ui.main.fragments.FragmentExtra
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Suppress("UNCHECKED_CAST")
class TweaksViewModel(
    val context: Context,
    compatAdapter: CompatAdapter,
    statusRepo: StatusRepo,
    qsTilesRepo: SQuickTiles,
    netSpeedRepo: NetSpeedRepo,
    miraFenRepo: MiraFenRepo,
    settingsDBTweaksRepo: SettingsTweaksPrefs,
    permissionsRepo: WriteSecureSettingsChecker,
    customRepo: CustomMonRepo
    ) :  ViewModel() {

    /**
     * netSpeedRepo, miraFenRepo and settingsDbTweaksRepo are exposed because serviceToggleCoroutine
     * reaches them through the view model.
     */
    val netSpeedRepo: NetSpeedRepo
    val miraFenRepo: MiraFenRepo

    val qsTilesFlow: StateFlow<TweaksUiState.QsTilesUi?>
    val netSpeedFlow: StateFlow<TweaksUiState.NetSpeedUi?>
    val miraFenFlow: StateFlow<TweaksUiState.MiraFenUi?>
    val settingsDbTweaksRepo: SettingsTweaksPrefs
    val tweaksFlow: StateFlow<TweaksUiState.TweaksUi?>

    init {
        this.netSpeedRepo = netSpeedRepo

        this.miraFenRepo = miraFenRepo

        this.settingsDbTweaksRepo = settingsDBTweaksRepo

        // Without permission this emits null, which collectors cannot tell apart from not loaded
        // yet.
        tweaksFlow = combine(
            settingsDBTweaksRepo.isEnabledFlow,
            permissionsRepo.flow,
            customRepo.flow
        ) { isEnabled, hasPermission, custom ->
            if (!hasPermission) null
            else TweaksUiState.TweaksUi(
                isEnabled = isEnabled,
                custom = custom,
            )
        }
            .debounce(80)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(4000L),
                initialValue = null
            )


        // This emits whatever the permission state, and each emission waits for 80 ms with no
        // newer value.
        miraFenFlow = combine(
            miraFenRepo.isCritBatFlow,
            permissionsRepo.flow,
        ){ value, hasPermission->
            TweaksUiState.MiraFenUi(
                isEnabled = value,
                hasPermission = hasPermission
            )
        }
            .debounce(80)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(4000L),
                initialValue = null
            )

        
        // speedFlow is passed through with only a debounce. Its null initial value lasts until a
        // value goes 40 ms without a newer one.
        netSpeedFlow = netSpeedRepo.speedFlow
            .debounce(40)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = null,
            )

        
        // The compatAdapter, statusRepo and tileChanges values are thrown away and are combined
        // only so that any change in them rebuilds the state. hasPermission passed on is always
        // true, because false yields null.
        qsTilesFlow = combine(
            compatAdapter.flow,
            statusRepo.statusFlow,
            permissionsRepo.flow,
            AppEvents.tileChanges,
            qsTilesRepo.flow
        ){ _, _, hasPermission, _, flow->
            if (!hasPermission) null
            else TweaksUiState.QsTilesUi(
                flow, hasPermission
            )
        }
            .debounce(40)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000L),
                initialValue = null,
            )
    }

    /**
     * This goes through arity 2, which saves the monitoring flag and then starts or stops net
     * speed. The launch is cancelled if the view model is cleared first.
     */
    fun setServiceRunning(value: Boolean) {
        viewModelScope.launch {
            serviceToggleCoroutine(2, this@TweaksViewModel, value)
        }
    }

    /** The net-speed row (ExtraStateCollector mode 0): the indicator's switch, traffic and unit. */
    val switchCode: StateFlow<NetSpeedPrefs?> = netSpeedRepo.netSpeedPrefsFlow
        .debounce(40).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * The resolution-switcher row (StatusBuilderCoroutine): the resolutions, the switcher's prefs, the
     * permission, the resolution in use and whether its tile is set up.
     */
    val switchEnabled: StateFlow<ResoSwitcherUiState?> = combine(
        compatAdapter.flow,
        statusRepo.statusFlow,
        permissionsRepo.flow,
        DisplaySettingsObserver.displayInfoFlow,
        qsTilesRepo.densityFlow,
        StatusBuilderCoroutine(null) as suspend (Any?, Any?, Boolean, Resolution, Any?) -> ResoSwitcherUiState
    ).debounce(40).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * The battery-protection row: usable with the permission, on as stored, shown while pro (or where
     * the device has a control), the limits in force now and the pass-through badge.
     */
    val switchToggle: StateFlow<ProtectBatteryUiState?> = combine(miraFenRepo.stateFlow, permissionsRepo.flow) { prefs, hasPermission ->
        ProtectBatteryUiState(hasPermission, prefs.enabled, true, (context as GmhApp).isPro(),
            ComponentUtils.toChargeSample(prefs), prefs.passThruBadge, false)
    }.debounce(80).stateIn(viewModelScope, SharingStarted.WhileSubscribed(4000L), null)

    /**
     * The animator-scale and force-resizable rows (StateMapperCoroutine kind 2): the scales and flags,
     * on only with the permission, usable with the master switch.
     */
    val dozeChecked: StateFlow<SettingsTweakUiState?> = combine(
        settingsDBTweaksRepo.scaleFlow,
        permissionsRepo.flow,
        customRepo.flow,
        StateMapperCoroutine(4, null, 2) as suspend (Any?, Boolean, Boolean) -> SettingsTweakUiState
    ).debounce(80).stateIn(viewModelScope, SharingStarted.WhileSubscribed(4000L), null)

    /** The net-speed switch: the indicator on or off (setServiceRunning). */
    fun setNotificationEnabled(value: Boolean) = setServiceRunning(value)

    /** Runs the tab's renderers (ExtraStateCollector mode 4 starts one per row). */
    suspend fun collectState(fragment: FragmentExtra) = coroutineScope {
        (ExtraStateCollector(null, fragment) as suspend CoroutineScope.() -> Any?)(this)
    }

    /** One-shot messages for the screen, shown as toasts. */
    private val events = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Attaches the switches' listeners once the stored state shows (ExtraSwitchObserver), then shows the messages. */
    suspend fun collectEvents(fragment: FragmentExtra) {
        coroutineScope {
            launch(block = ExtraSwitchObserver(fragment, null, 4))
            events.collect { Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
    }
}
