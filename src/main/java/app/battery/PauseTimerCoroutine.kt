package app.battery

import android.view.View
import app.battery2.DisplayState
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PauseTimerCoroutine(private val scope: CoroutineScope, private val owner: HzOverlayController) {
    /**
     * After 2 s, if still playing, marks the overlay paused, resets lastHz to -1, stops it and
     * hides its view.
     */
    suspend fun pauseAfterDelay() {
        delay(2000)
        // Skips every change, including clearing thirdJob, once the scope is cancelled.
        if (scope.isActive) {
            if (HzOverlayController.state == PlaybackState.PLAYING) {
                HzOverlayController.state = PlaybackState.PAUSED
                owner.lastHz = -1
                owner.stop()
                val view = owner.overlay.root
                if (view.visibility == View.VISIBLE) {
                    view.visibility = View.GONE
                }
            }
            owner.thirdJob = null
        }
    }

    suspend fun runRefreshTasks() {
        // Joining makes task 1 finish before task 0 starts; task 0 is not awaited.
        val job = scope.launch(block = OverlayRefreshTask(owner, null, 1))
        job.join()

        scope.launch(block = OverlayRefreshTask(owner, null, 0))
    }

    suspend fun formatAll(state: DisplayState) {
        Objects.toString(state)
        // Suspends until the update task finishes on the main dispatcher.
        withContext(Dispatchers.Main, OverlayUpdateTask(owner, null, 1))
    }

    suspend fun cancelFirstJob() {
        // After 3 s, cancels firstJob if one is set and the scope is still active.
        delay(3000)
        if (scope.isActive) {
            owner.firstJob?.cancel()
        }
    }
}
