package app.battery

import androidx.datastore.preferences.core.edit
import app.prefs.ApplyRefreshKeyCoroutine

class ProfileSyncCoroutine internal constructor(
    private val owner: RefreshRateController,
    private val displayId: Int
) {
    suspend fun syncProfile() {
        // Runs one DataStore edit transaction on modeRepo for this display id.
        owner.prefsRepo.modeRepo.edit(ApplyRefreshKeyCoroutine(displayId, null, 7))
    }
}
