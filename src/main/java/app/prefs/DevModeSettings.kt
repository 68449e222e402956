package app.prefs

import androidx.datastore.preferences.core.booleanPreferencesKey

/** Preference of the developer-mode switch. */
object DevModeSettings {
    @JvmField
    val enabledKey = booleanPreferencesKey("dev_mode")
}
