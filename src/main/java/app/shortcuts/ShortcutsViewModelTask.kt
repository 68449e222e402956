package app.shortcuts

import androidx.datastore.preferences.core.edit
import app.prefs.ShortcutsRepo
import app.profiles.DevProfilesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import shortcuts.ShortcutPublisher
import shortcuts.toShortcutInfo

/**
 * Saves the shortcuts screen: the checked ids ([DevProfilesViewModel.hiddenIds]) as the selection
 * and the list's current order, both in the shortcuts preferences, then publishes them as dynamic shortcuts.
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
        // The saved choice, in its order, becomes the launcher's dynamic shortcuts (up to the system maximum).
        val context = viewModel.appContext
        ShortcutPublisher.publish(context, viewModel.prefs.shortcutsFlow.first().mapIndexed { rank, it -> it.toShortcutInfo(context, rank) })
    }
}
