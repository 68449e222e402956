package app.services

import android.content.Context

/** Posts the auto-sync notification through [helper]. */
class SyncNotifier(
    @JvmField val context: Context,
    @JvmField val helper: NotificationHelper,
    @JvmField val config: SyncNotifierConfig
)
