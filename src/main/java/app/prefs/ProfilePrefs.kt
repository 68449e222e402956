package app.prefs

import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Preference holding the names of the stored profiles. */
object ProfilePrefs {
    @JvmField
    val PROFILES = stringSetPreferencesKey("profiles")
}
