/*
 * Saves a refresh-rate profile change for one display into the RefreshRateController's preference
 * DataStore. Both constructors end up with the same owner and displayId, and invoking the
 * coroutine simply runs syncProfile.
 */
package app.battery

import androidx.datastore.preferences.core.edit
import app.prefs.ApplyRefreshKeyCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileSyncCoroutine internal constructor(
    private val owner: RefreshRateController,
    private val displayId: Int
) : suspend (CoroutineScope) -> Unit {
    /** The form RefreshRateController launches (kinds 0 and 1 both run syncProfile). */
    constructor(owner: RefreshRateController, displayId: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : this(owner, displayId)

    override suspend fun invoke(scope: CoroutineScope) = syncProfile()

    /**
     * DataStore.edit suspends until the change is written. The per-key update is delegated to
     * ApplyRefreshKeyCoroutine, with this displayId and kind 7.
     */
    suspend fun syncProfile() {
        (owner.modeRepo.dataStorePrefs as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>).edit(ApplyRefreshKeyCoroutine(displayId, null, 7) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
