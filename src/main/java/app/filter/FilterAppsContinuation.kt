package app.filter

import androidx.datastore.preferences.core.edit
import app.perapp.PerAppViewModel
import app.prefs.DisplayInfoKey
import app.prefs.PrefKeys
import app.prefs.ResetMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the per-app list options chosen in the filter dialog; the list follows through the view
 * model's perAppPrefsFlow. [hideSystemApps] is the dialog's "system apps" switch.
 */
class FilterAppsContinuation(
    val viewModel: PerAppViewModel,
    val showNonLauncher: Boolean,
    val hideSystemApps: Boolean,
    val filterMode: ResetMode,
    val sortKey: DisplayInfoKey,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.defaultProfRepo.prefsDataStore.edit {
            it[PrefKeys.showNonLauncher] = showNonLauncher
            it[PrefKeys.hideSystemApp] = hideSystemApps
            it[PrefKeys.filterBy] = filterMode.name
            it[PrefKeys.sortBy] = sortKey.name
        }
    }
}
