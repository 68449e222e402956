package app.netspeed.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AutoSensorsRepository
import app.prefs.DevSettingsStore
import app.prefs.MainController
import app.prefs.NetSpeedPrefs
import app.prefs.NetworkSpeedUnit
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import app.prefs.StreamKind
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import com.brabetra.gmh.ui.netspeed.NetSpeedActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import netspeed.netSpeedPrefsFlow

/** Net-speed indicator screen: indicator state and the quick-settings tile row. */
class NetSpeedViewModel(
    val serviceRepository: AutoSensorsRepository,
    val qsTilesRepo: DevSettingsStore,
    val context: Context,
    val mainController: MainController,
) : ViewModel() {

    /** Whether the net-speed tile is in the quick-settings panel (the switch of the tile row). */
    @Suppress("UNCHECKED_CAST")
    val indicatorEnabled: StateFlow<Boolean> =
        (qsTilesRepo.optionsFlow as Flow<Boolean>)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    /** The stored unit and stream, which the screen's radio buttons mirror. */
    val speedPrefs: StateFlow<NetSpeedPrefs?> =
        serviceRepository.netSpeedPrefsFlow
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)

    /** The tile row is shown while the app is enabled. */
    val statusItemVisible: StateFlow<Boolean> =
        serviceRepository.netSpeedPrefsFlow
            .map { it.enabled }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    /** Android 13+: asks System UI to add the net-speed tile (NetSpeedClickListener 0). */
    fun onStatusItemClick(activity: Activity) {
        NetSpeedClickListener(activity as NetSpeedActivity, 0).onClick(null)
    }

    fun onStatusItemChecked(activity: Activity, view: View, isChecked: Boolean) {
        setTileEnabled(isChecked)
    }

    /** Stores which traffic the indicator shows (upload, download or total) under ServiceKeys.itsKey. */
    fun selectStream(kind: StreamKind) {
        viewModelScope.launch {
            PrefsEdit.edit(serviceRepository.dataStore) { it[ServiceKeys.itsKey] = kind.name }
        }
    }

    /** Stores the unit of the shown speed (bytes or bits per second) under ServiceKeys.ksuKey. */
    suspend fun setSpeedUnit(unit: NetworkSpeedUnit) {
        PrefsEdit.edit(serviceRepository.dataStore) { it[ServiceKeys.ksuKey] = unit.name }
    }

    private fun setTileEnabled(enabled: Boolean) {
        viewModelScope.launch {
            qsTilesRepo.resolveResizable(QSTileNetSpeed::class.java, enabled, true)
        }
    }
}
