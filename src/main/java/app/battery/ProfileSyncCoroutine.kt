package app.battery

import androidx.datastore.preferences.core.edit
import app.prefs.ApplyRefreshKeyCoroutine

class ProfileSyncCoroutine internal constructor(
    private val owner: RefreshRateController,
    private val displayId: Int
) {
    suspend fun syncProfile() {
        // Runs one DataStore edit transaction on modeRepo for this display id.
        (owner.modeRepo.dataStorePrefs as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit(ApplyRefreshKeyCoroutine(displayId, null, 7) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
