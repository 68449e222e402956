package app.doze2

import androidx.datastore.preferences.core.edit
import app.prefs.PrefsUpdate

class DozeStateJob(val controller: DozeController, val enabled: Boolean, val mode: Int) {
    suspend fun run() {
        // Mode 0 saves and applies the state, while other modes only write the preference.
        when (mode) {
            0 -> {
                controller.prefs.setDozeEnabled(enabled)
                controller.dozeManager.updateDozeState(enabled, false)
            }
            else -> controller.prefs.dataStore.edit(PrefsUpdate(enabled, null, 19))
        }
    }
}
