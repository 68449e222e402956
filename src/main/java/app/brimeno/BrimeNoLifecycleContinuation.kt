/*
 * Feeds debounced UI state into the activity, and reruns observeWhileStarted each time the
 * lifecycle reaches STARTED.
 */
package app.brimeno

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabetra.gmh.ui.brimeno.BrimeNoActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun BrimeNoActivity.collectBindingUpdates(refresh: Boolean) {
    // States within 40 ms collapse to the last; a newer state cancels an unfinished update.
    viewModel.uiState.debounce(40L).collectLatest { updateUiState(it, refresh) }
}

internal suspend fun BrimeNoActivity.bindWhileStarted(refresh: Boolean) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { observeWhileStarted(refresh) }
}
