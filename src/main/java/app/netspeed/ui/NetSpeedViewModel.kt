package app.netspeed.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AutoSensorsRepository
import app.prefs.DevSettingsStore
import app.prefs.MainController
import app.prefs.NetworkSpeedUnit
import app.prefs.PrefsEdit
import app.prefs.ServiceKeys
import app.prefs.StreamKind
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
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

    val indicatorEnabled: StateFlow<Boolean> =
        serviceRepository.netSpeedPrefsFlow
            .map { it.visible }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    /** The tile row is shown while the indicator is on. */
    val statusItemVisible: StateFlow<Boolean> get() = indicatorEnabled

    fun onStatusItemClick(activity: Activity) {
        setTileEnabled(true)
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
