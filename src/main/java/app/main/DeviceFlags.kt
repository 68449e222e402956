package app.main

import com.brabetra.gmh.ui.main.MainActivity

/**
 * Collectors of the main screen's switch flows: kind 0 shows the global switch state
 * ([MainViewModel.statusFlow]) on the master switch; kind 1 receives [MainViewModel.rootFlow]
 * (no update is pending), which this screen shows nowhere.
 */
class DeviceFlags(private val activity: MainActivity, private val kind: Int) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (kind == 0) {
            val switchBar = activity.binding.psmBrimeNoContainer.switchBar
            if (switchBar.isChecked != value) switchBar.isChecked = value
        }
    }
}
