package app.config2

/**
 * The battery-saver policy values the app manages, as kept in the global
 * `battery_saver_constants` setting. A null field is left out of the setting.
 */
data class DeviceSettings(
    val syncEnabled: Boolean? = null,
    val animationDisabled: Boolean? = null,
    val soundtriggerDisabled: Boolean? = null,
    val fullBackupDeferred: Boolean? = null,
    val keyValueBackupDeferred: Boolean? = null,
    val quickDozeEnabled: Boolean? = null,
) {
    /** Each set bit of [overrideFlags] turns the matching field on (bit order as in [KEYS], after sync). */
    constructor(syncEnabled: Boolean?, overrideFlags: Int) : this(
        syncEnabled = syncEnabled,
        animationDisabled = bit(overrideFlags, 0),
        soundtriggerDisabled = bit(overrideFlags, 1),
        fullBackupDeferred = bit(overrideFlags, 2),
        keyValueBackupDeferred = bit(overrideFlags, 3),
        quickDozeEnabled = bit(overrideFlags, 4),
    )

    fun toMap(): Map<String, Boolean?> = linkedMapOf(
        KEYS[0] to syncEnabled,
        KEYS[1] to animationDisabled,
        KEYS[2] to soundtriggerDisabled,
        KEYS[3] to fullBackupDeferred,
        KEYS[4] to keyValueBackupDeferred,
        KEYS[5] to quickDozeEnabled,
    )

    companion object {
        val KEYS = listOf(
            "sync_enabled",
            "animation_disabled",
            "soundtrigger_disabled",
            "fullbackup_deferred",
            "keyvaluebackup_deferred",
            "quick_doze_enabled",
        )

        private fun bit(flags: Int, index: Int): Boolean? = if (flags and (1 shl index) != 0) true else null

        fun fromMap(values: Map<String, String>): DeviceSettings {
            fun flag(key: String): Boolean? = when (values[key]) {
                null -> null
                "1", "true" -> true
                else -> false
            }
            return DeviceSettings(
                flag(KEYS[0]), flag(KEYS[1]), flag(KEYS[2]), flag(KEYS[3]), flag(KEYS[4]), flag(KEYS[5]),
            )
        }
    }
}
