package app.settings

/** The rate settings repository under the name the high-Hz action's body (app.memory.LevelApplyCoroutine) casts to. */
typealias SettingsRepository = app.prefs.SettingsController
