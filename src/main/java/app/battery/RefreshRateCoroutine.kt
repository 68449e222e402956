/*
 * Works out the refresh rate to use for a resolution and mode id by reading the stored profiles.
 * Callers build the coroutine with the secondary constructor, which fills its fields. Invoking it
 * with kind 0 runs applyRefreshRate, which reads the profiles on the IO dispatcher; any other kind
 * throws.
 */
package app.battery

import androidx.datastore.preferences.core.Preferences
import api.result.ApiClient
import api.result.EmptyResult
import api.result.ErrorResult
import api.result.SuccessResult
import app.model.resolution.Resolution
import app.prefs.PrefsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import store.PreferenceStore
import ui.widget.ComponentSettings

class RefreshRateCoroutine internal constructor() : suspend (CoroutineScope) -> Float {

    /**
     * These fields are null or zero when the no-arg constructor is used; checkNotNull in invoke
     * then fails for a missing owner.
     */
    private var owner: RefreshRateController? = null
    private var resolution: Resolution? = null
    private var mode = 0
    private var kind = 0

    /** The form the Java callers run: (controller, resolution, mode id, completion, kind). */
    constructor(owner: RefreshRateController, resolution: Resolution?, mode: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this() {
        this.owner = owner
        this.resolution = resolution
        this.mode = mode
        this.kind = kind
    }

    /** Only kind 0 (the supported rate for resolution and mode) is launched. */
    override suspend fun invoke(scope: CoroutineScope): Float = when (kind) {
        0 -> applyRefreshRate(checkNotNull(owner), resolution, mode)
        else -> throw IllegalStateException("kind $kind")
    }

    suspend fun applyRefreshRate(
        owner: RefreshRateController,
        resolution: Resolution?,
        id: Int
    ): Float {
        val prefsRepo = owner.prefsRepo
        // A null resolution falls back to the physical width and height of the display's current
        // mode.
        val resValue = resolution ?: owner.localDisplayInfo.display.mode.let {
            Resolution(it.physicalWidth, it.physicalHeight, null)
        }

        // The profile read is moved to the IO dispatcher, and the calling context gets back a
        // plain Float.
        return withContext(Dispatchers.IO) {
            prefsRepo.resolveRefreshRate(
                resolution = resValue,
                darkModeId = id
            )
        }
    }

    // Highest refresh rate of the stored profiles matching the resolution and mode; 60 Hz when none match
    private suspend fun PrefsRepository.resolveRefreshRate(
        resolution: Resolution,
        darkModeId: Int
    ): Float {
        // Only the first emitted snapshot is used. For example, at 1080x2340 with mode 1, profiles
        // with rates [60, 120] and [90] give 120.
        return profilesStore.data.first()
            .refreshRateProfileList
            .filter {
                it.resWidth == resolution.width &&
                        it.resHeight == resolution.height &&
                        it.profilesKey.modeId == darkModeId
            }
            .map { it.refreshRates.ratesList }
            .flatten()
            .maxOrNull()
            ?: 60f
    }

    /**
     * This returns defVal when the key is absent or the flow completes without emitting.
     */
    suspend fun getDarkModeId(store: PreferenceStore, defVal: Int, key: Preferences.Key<Int>): Int {
        return store.dataStore.data.map { it[key] }
            .firstOrNull() ?: defVal
    }
}
