package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** A preferences DataStore handed around as one object. */
class PreferenceStore(val dataStore: DataStore<Preferences>)
