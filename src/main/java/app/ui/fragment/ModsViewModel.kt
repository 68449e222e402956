/*
 * Holds late-initialized references to the app's settings and controller objects so that fragments
 * using the activity-scoped instance share one set. It has no logic of its own. Each property must
 * be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModel
import app.core.ServiceLocator
import app.prefs.AutoSensorsRepository
import app.prefs.ProfileController
import app.prefs.AppStateController
import app.tasks.DialogBinding
import app.battery.DozeModeController
import app.prefs.ForceResizeController
import app.prefs.PowerSaveSettings
import app.battery2.RefreshRateController
import app.battery2.RefreshRateSettings
import app.prefs.SettingsController
import app.prefs.MainController

/**
 * The two groups of properties overlap in type; for example, SettingsController appears as both
 * settingsStore and storage. Nothing here links such a pair, so assigning one leaves the other
 * unset.
 */
class ModsViewModel: ViewModel() {
    lateinit var modsRepository: ForceResizeController
    lateinit var prefsRepository: AutoSensorsRepository
    lateinit var dialogRepository: DozeModeController
    lateinit var updateRepository: DialogBinding
    lateinit var themeRepository: RefreshRateController
    lateinit var shizukuState: PowerSaveSettings
    lateinit var settingsStore: SettingsController
    lateinit var logRepository: MainController
    lateinit var deviceInfo: ProfileController
    lateinit var resetRepository: AppStateController
    lateinit var permissionState: RefreshRateSettings
    lateinit var serviceLocator: ServiceLocator

    // The dependencies as the DI graph (ModuleProvider, view model 21) assigns them.
    lateinit var storage: SettingsController
    /**
     * repo has the type app.battery.RefreshRateController, which is not the imported
     * app.battery2.RefreshRateController held by themeRepository and refreshRateController.
     */
    lateinit var repo: app.battery.RefreshRateController
    lateinit var profileSettingsManager: app.prefs.ProfileSettingsManager
    lateinit var powerSaveSettings: PowerSaveSettings
    lateinit var profileController: ProfileController
    lateinit var autoSensorsRepository: AutoSensorsRepository
    lateinit var appStateController: AppStateController
    lateinit var refreshRateController: RefreshRateController
    lateinit var dozeModeController: DozeModeController
    lateinit var forceResizeController: ForceResizeController
    lateinit var backgroundSyncManager: app.prefs.BackgroundSyncManager
    lateinit var sharedRepo: DialogBinding
}
