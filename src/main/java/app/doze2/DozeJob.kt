/*
 * Applies a maintenance-window step either for the controller (mode 0) or for a controller holder
 * (other modes), and stores the step first for pro users.
 */
package app.doze2

import androidx.datastore.preferences.core.edit
import app.battery.DozeModeController
import app.prefs.SettingsController
import com.brabetra.gmh.application.GmhApp
import holders.ControllerHolder
import app.prefs.QdzKeys

class DozeJob(val step: Int, val mode: Int, val target: Any) {

    /**
     * Builds mode 0 with the controller as target; any other mode needs a ControllerHolder as
     * target, or the casts below fail.
     */
    constructor(controller: DozeController, step: Int) : this(step, 0, controller)

    suspend fun run() {
        when (mode) {
            0 -> {
                val controller = target as DozeController
                val prefs = controller.prefs
                if ((prefs.context as GmhApp).isPro()) {
                    prefs.prefsDataStore.edit { it[QdzKeys.qdzMwi] = step }
                }
                // Applied whether or not the step was stored above.
                controller.dozeManager.applyBatterySaverState(step, null)
            }
            else -> {
                val holder = target as ControllerHolder
                val dozeManager = holder.dozeController as DozeModeController
                val prefs = holder.settings as SettingsController
                // A negative step turns doze handling off
                if (step >= 0) {
                    if ((prefs.context as GmhApp).isPro()) {
                        prefs.prefsDataStore.edit { it[QdzKeys.qdzMwi] = step }
                    }
                    // In this branch the second argument is true, where mode 0 passes null.
                    dozeManager.applyBatterySaverState(step, true)
                } else {
                    prefs.setDozeEnabled(false)
                    dozeManager.updateDozeState(false, false)
                }
            }
        }
    }
}
