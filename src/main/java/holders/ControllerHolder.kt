package holders

import app.battery.DozeModeController
import app.prefs.SettingsController

/** The doze manager and the settings a doze step is applied and stored through. */
class ControllerHolder(val dozeController: DozeModeController, val settings: SettingsController)
