package app.shortcuts

import androidx.datastore.preferences.core.edit
import app.prefs.ShortcutsRepo
import app.profiles.DevProfilesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the shortcuts screen: the checked ids ([DevProfilesViewModel.hiddenIds]) as the selection
 * and the list's current order, both in the shortcuts preferences.
 */
class ShortcutsViewModelTask(
    private val viewModel: DevProfilesViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selected = viewModel.hiddenIds.map { it.toString() }.toSet()
        val order = viewModel.profilesState.value.joinToString(",") { it.shortcut.id }
        viewModel.prefs.prefsStore.edit { prefs ->
            prefs[ShortcutsRepo.SELECTED_KEY] = selected
            if (order.isNotEmpty()) prefs[ShortcutsRepo.ORDER_KEY] = order
        }
    }
}
