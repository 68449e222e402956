package app.prefs

// The repositories under the names the main screen's view models (RefreshRateViewModel, TweaksViewModel,
// PermissionsViewModel) import them by; the classes that ModuleProvider hands them.

typealias CustomMonRepo = MainController
typealias SQuickTiles = DevSettingsStore
typealias NetSpeedRepo = AutoSensorsRepository
typealias MiraFenRepo = AppStateController
typealias SettingsTweaksPrefs = ForceResizeController
typealias StatusRepo = ProfileController
typealias PreferencesRepository = ProfileSettingsManager
