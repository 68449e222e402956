package app.config.live

/**
 * The automation switches of the screen-off settings in one value: auto power saving, auto sync,
 * stay-on, sensors off and the notification. The "active" flags are the switch anded with the
 * WRITE_SECURE_SETTINGS grant.
 */
data class SettingsState(
    val autoPsmEnabled: Boolean,
    val autoPsmWhenCharging: Boolean,
    val autoPsmBatteryLevel: Int,
    val autoPsmNotify: Boolean,
    val compatMode: Boolean,
    val autoPsmActive: Boolean,
    val autoSyncActive: Boolean,
    val autoSyncOnBoot: Boolean,
    val stayOnEnabled: Boolean,
    val stayOnWhileCharging: Boolean,
    val sensorsActive: Boolean,
    val useProximity: Boolean,
    val useLight: Boolean,
    val notificationEnabled: Boolean,
    val notificationSilent: Boolean,
    val sensorDelay: Int,
    val compatToggle: Boolean,
) {
    override fun toString() = "SettingsState(\u2588\u2588)"
}
