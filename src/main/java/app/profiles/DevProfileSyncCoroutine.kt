/*
 * Runs one of two suspend jobs for the profiles view model, chosen by kind. Kind 0 combines the
 * selected flow and the order flow, each with repeats dropped, with the hide-system-apps flow
 * through ShortcutItemsMapper. It hands each combined value to a UiCoroutine collector. Any other
 * kind makes one edit to the preferences store.
 */
package app.profiles

import androidx.datastore.preferences.core.edit

import app.worker.live.UiCoroutine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine


import data.PreferencesMigration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DevProfileSyncCoroutine(
    private val viewModel: DevProfilesViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the click listener launches: (view model, completion, kind). */
    constructor(viewModel: DevProfilesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(viewModel, kind)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            // With collectLatest, a new combined value cancels the collector still handling the
            // previous one, and run() returns only once the combined flow completes.
            0 -> combine(
                viewModel.prefs.selectedFlow.distinctUntilChanged(),
                viewModel.prefs.orderFlow.distinctUntilChanged(),
                viewModel.devProfsRepo.hideSystemAppsFlow,
                ShortcutItemsMapper(viewModel, null) as suspend (Any?, Any?, Any?) -> Any?
            ).collectLatest(UiCoroutine(1, null, viewModel) as suspend (Any?) -> Unit)
            else -> viewModel.prefs.prefsStore.edit(PreferencesMigration(13))
        }
    }
}
