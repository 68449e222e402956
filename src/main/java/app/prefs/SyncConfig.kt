package app.prefs

/** Quick-doze settings as stored: the switch, its readiness and the idle limit in minutes. */
data class SyncConfig(
    val enabled: Boolean,
    val ready: Boolean,
    val initialized: Boolean,
    val limit: Int,
    val bootCompleted: Boolean,
    val setupCompleted: Boolean,
    val backgroundRestrictionsDisabled: Boolean
)
