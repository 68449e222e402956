package app.main

import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import com.brabetra.gmh.application.GmhApp
import com.brabetra.gmh.ui.main.MainActivity

/** The main screen's master switch: turns the app's global switch ([GmhApp.enabledFlow]) on or off. */
class KeepSmoothProvider(@Suppress("unused") private val activity: MainActivity) : SeslSwitchBar.OnSwitchChangeListener {
    override fun a(switchView: SwitchCompat, isChecked: Boolean) {
        GmhApp.mutableEnabledFlow.value = isChecked
    }
}
