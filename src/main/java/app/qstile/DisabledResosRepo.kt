package app.qstile

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** The resolutions the resolution tile leaves out, kept as a set of Resolution.toString() values. */
class DisabledResosRepo(private val dataStore: DataStore<Preferences>) {

    /** [value] true leaves the resolution [key] out of the tile; false puts it back. */
    suspend fun setBoolean(key: String, value: Boolean) {
        dataStore.edit { prefs ->
            val current = prefs[DISABLED_RESOS] ?: emptySet()
            prefs[DISABLED_RESOS] = if (value) current + key else current - key
        }
    }

    companion object {
        val DISABLED_RESOS = stringSetPreferencesKey("qs_disabled_resos")
    }
}
