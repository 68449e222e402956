package common

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.MainController
import kotlin.coroutines.Continuation

/**
 * Edit of the main store that the main controller runs when it starts (kind 19). The store holds the
 * licence record, which only the licence server's answer may write; with its stand-in refusing,
 * this edit leaves the store as it is.
 */
class ProfileApplier(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("unused") private val owner: MainController,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {}
}
