/*
 * Connects the activity to its view model: two functions collect the view model's flows into
 * handler objects, and one runs a MonitorAction on each start of the lifecycle.
 */
package app.qstile2

import ambient.tasks.StateObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabetra.gmh.ui.hzmntr.HzMntrActivity
import kotlinx.coroutines.flow.collectLatest

class MonitorCollector(
    private val activity: HzMntrActivity
) {

    suspend fun observeState() {
        activity.viewModel.combinedTiles.collect(
            StateObserver(4, activity)
        )
    }

    suspend fun collectEvents() {
        // With collectLatest, a new value cancels the handler still running for the previous
        // value.
        activity.viewModel.mergedTiles.collectLatest(MonitorAction(activity, null, 0))
    }

    suspend fun repeatWhileStarted() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, MonitorAction(activity, null, 1))
    }
}
