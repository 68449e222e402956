/*
 * Runs one of four activity jobs, chosen by kind. Kinds 0 to 2 collect the view model's profiles,
 * loading and uiState flows with collectLatest, so a new value cancels the handler still running
 * for the previous one. Any other kind waits one second, then sets a DefaultItemAnimator on the
 * recycler view.
 */
package app.profiles

import androidx.recyclerview.widget.DefaultItemAnimator

import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class ShortcutsRefreshCoroutine(
    private val activity: ShortcutsActivity,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(activity: ShortcutsActivity, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : this(activity, kind)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (kind) {
            0 -> activity.viewModel.profilesFlow.collectLatest(ShortcutsLoader(activity, null) as suspend (Any?) -> Unit)
            // Kinds 1 and 2 use the same BottomNavToggle type and differ only by its last
            // argument, 0 or 1.
            1 -> activity.viewModel.isLoading.collectLatest(BottomNavToggle(activity, null, 0) as suspend (Boolean) -> Unit)

            2 -> activity.viewModel.uiState.collectLatest(BottomNavToggle(activity, null, 1) as suspend (Boolean) -> Unit)
            else -> {
                delay(1000)
                (activity.binding.recyclerView as androidx.recyclerview.widget.RecyclerView).itemAnimator = DefaultItemAnimator()
            }
        }
    }
}
