package app.profiles

import androidx.datastore.preferences.core.edit

import shortcuts.ShortcutPublisher as ShortcutsHelper
import app.worker.live.UiCoroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

import app.prefs.ListWriter

/** The shortcuts screen's save: the list's order and the checked ids are stored, then published. */
class ProfileWidgetUpdater(private val owner: DevProfilesViewModel) {
    suspend fun run() {
        val settings = owner.prefs
        settings.prefsStore.edit(ListWriter(
            owner.profilesState.value.map { it.shortcut.key },
            1
        ))

        settings.prefsStore.edit(UiCoroutine(29, owner.hiddenIds))

        // Both edits are already persisted here, as edit suspends until written; first() reads one
        // snapshot, not later updates.
        delay(500)
        ShortcutsHelper.update(
            owner.appContext,
            settings.combinedFlow.first()
        )
    }
}
