package app.perapp

/** The backup (0) / restore (1) buttons of the per-app settings dialog. */
typealias SettingsButtonClickListener = PerAppBackupListener
