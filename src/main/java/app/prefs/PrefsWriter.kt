package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Writes inside a DataStore edit block. */
object PrefsWriter {
    @JvmStatic
    fun putInt(value: Int, prefs: MutablePreferences, key: Preferences.Key<Int>) {
        prefs[key] = value
    }
}
