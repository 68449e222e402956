package app.mirafen

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Anything that holds a preferences DataStore (TaskDispatcher kind 7 reads a key from it). */
interface PreferencesHolder {
    val dataStore: DataStore<Preferences>
}
