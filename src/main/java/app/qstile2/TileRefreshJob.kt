/*
 * Writes to the DataStore through ApplyRefreshKeyCoroutine with the stored tile and case indices,
 * only when the app's isPro() is true. The context cast throws ClassCastException if it is not
 * GmhApp.
 */
package app.qstile2

import androidx.datastore.preferences.core.edit
import app.prefs.ApplyRefreshKeyCoroutine
import com.brabetra.gmh.application.GmhApp

class TileRefreshJob(
    private val owner: QsTilesModel,
    private val tileIndex: Int,
    private val caseIndex: Int
) {

    suspend fun refresh() {
        val app = owner.devSettings.context as GmhApp

        if (app.isPro()) {
            owner.devSettings.dataStore.edit(ApplyRefreshKeyCoroutine(tileIndex, null, caseIndex) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }
    }
}
