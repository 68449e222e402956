package status

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.prefs.ScanSource
import app.prefs.SourceKeys
import data.ScopedProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Where the main display's profile came from, read from the preferences store, and whether it was posted. */
class LoaderStatusRepo(val dataStore: ScopedProducer) {

    data class LoaderStatus(val source: ScanSource, val isPosted: Boolean)

    @Suppress("UNCHECKED_CAST")
    val loaderStatus: Flow<LoaderStatus> = (dataStore.scope as Flow<Preferences>).map { prefs ->
        LoaderStatus(
            ScanSource.valueOf(prefs[SourceKeys.primaryKey] ?: ScanSource.NONE.name),
            prefs[PROFILES_POSTED] == true
        )
    }

    companion object {
        /** Set once the scanned profiles were posted to the profile backend. */
        @JvmField
        val PROFILES_POSTED: Preferences.Key<Boolean> = booleanPreferencesKey("prf_posted")
    }
}
