package app.netspeed.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AutoSensorsRepository
import app.prefs.DevSettingsStore
import app.prefs.MainController
import com.brabetra.gmh.ui.qstiles.QSTileNetSpeed
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Net-speed indicator screen: indicator state and the quick-settings tile row. */
class NetSpeedViewModel(
    val serviceRepository: AutoSensorsRepository,
    val qsTilesRepo: DevSettingsStore,
    val context: Context,
    val mainController: MainController,
) : ViewModel() {

    val indicatorEnabled: StateFlow<Boolean> =
        (serviceRepository.settingsFlow as kotlinx.coroutines.flow.Flow<*>)
            .map { it == true }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    /** The tile row is shown while the indicator is on. */
    val statusItemVisible: StateFlow<Boolean> get() = indicatorEnabled

    fun onStatusItemClick(activity: Activity) {
        setTileEnabled(true)
    }

    fun onStatusItemChecked(activity: Activity, view: View, isChecked: Boolean) {
        setTileEnabled(isChecked)
    }

    private fun setTileEnabled(enabled: Boolean) {
        viewModelScope.launch {
            qsTilesRepo.resolveResizable(QSTileNetSpeed::class.java, enabled, true)
        }
    }
}
