/*
 * Coroutine block that, in mode 0, stores the doze enabled flag and then passes it to the doze
 * manager; other modes write it through a preference-writer edit of the data store.
 */
package app.doze2

import androidx.datastore.preferences.core.edit
import app.prefs.PreferenceWriter as PrefsUpdate

class DozeStateJob(
    val controller: DozeController,
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (mode) {
            0 -> {
                controller.prefs.setDozeEnabled(enabled)
                controller.dozeManager.updateDozeState(enabled, false)
            }
            else -> controller.prefs.prefsDataStore.edit(PrefsUpdate(enabled, null, 19) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        }
    }
}
