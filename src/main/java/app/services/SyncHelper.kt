package app.services

import android.content.Context
import app.prefs.AutoSensorsRepository

/** Auto-sync helper of the accessibility service: the auto-sync settings and the notifier that reports switches. */
class SyncHelper(
    @JvmField val context: Context,
    @JvmField val repository: AutoSensorsRepository,
    @JvmField val notifier: SyncNotifier
)
