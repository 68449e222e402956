package app.core

/** The view models' handle on the quick-doze sync manager (the component's createDownloader()). */
typealias ServiceLocator = app.prefs.BackgroundSyncManager
