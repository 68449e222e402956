package app.config2

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

/**
 * Battery-saver state read from and written to global settings (`low_power`,
 * `battery_saver_constants`).
 */
class HzStateStore(context: Context) {
    @JvmField
    val resolver: ContentResolver = context.contentResolver

    fun isLowPowerOn(): Boolean = Settings.Global.getInt(resolver, LOW_POWER, 0) == 1

    fun isBatterySaverOn(): Boolean = isLowPowerOn()

    fun isActive(): Boolean = isLowPowerOn()

    fun getSettings(): DeviceSettings = DeviceSettings.fromMap(readConstants())

    /**
     * Writes the managed keys of [settings]; with [keepOthers] keys the app does not manage stay in
     * the setting, otherwise they are dropped.
     */
    fun setSettings(settings: DeviceSettings, keepOthers: Boolean) {
        val values = if (keepOthers) readConstants().toMutableMap() else linkedMapOf()
        for ((key, value) in settings.toMap()) {
            if (value == null) values.remove(key) else values[key] = if (value) "true" else "false"
        }
        val text = values.entries.joinToString(",") { "${it.key}=${it.value}" }
        Settings.Global.putString(resolver, CONSTANTS, text.ifEmpty { null })
    }

    private fun readConstants(): Map<String, String> {
        val text = Settings.Global.getString(resolver, CONSTANTS) ?: return emptyMap()
        val out = linkedMapOf<String, String>()
        for (part in text.split(',')) {
            val eq = part.indexOf('=')
            if (eq > 0) out[part.substring(0, eq).trim()] = part.substring(eq + 1).trim()
        }
        return out
    }

    companion object {
        const val LOW_POWER = "low_power"
        const val CONSTANTS = "battery_saver_constants"
    }
}
