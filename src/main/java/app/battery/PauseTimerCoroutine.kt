/*
 * Runs one of two delayed actions for HzOverlayController, chosen by kind. Kind 0 waits 2 s and
 * then pauses a playing overlay: it marks the shared state PAUSED, unregisters listeners, hides
 * the stage view and clears thirdJob. Other kinds wait 3 s and then cancel the owner's firstJob.
 */
package app.battery

import android.view.View
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PauseTimerCoroutine(private val owner: HzOverlayController, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * This starts as the owner, which must itself be a CoroutineScope, and is replaced by the
     * launching scope when invoked.
     */
    private var scope: CoroutineScope = owner

    /** Kind 0 pauses the overlay after a delay; other kinds cancel the first job after a delay. */
    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        if (kind == 0) pauseAfterDelay() else cancelFirstJob()
    }

    suspend fun pauseAfterDelay() {
        delay(2000)
        // The check after the delay means a cancelled launch changes nothing.
        if (scope.isActive) {
            // Only a PLAYING overlay is paused, but thirdJob is cleared in either case while the
            // scope is active.
            if (HzOverlayController.state == PlaybackState.PLAYING) {
                HzOverlayController.state = PlaybackState.PAUSED
                owner.lastHz = -1
                owner.unregisterListeners()
                val view = owner.overlay.stageView
                if (view.visibility == View.VISIBLE) {
                    view.visibility = View.GONE
                }
            }
            owner.thirdJob = null
        }
    }



    suspend fun cancelFirstJob() {
        delay(3000)
        if (scope.isActive) {
            // If firstJob is null, nothing happens.
            owner.firstJob?.cancel()
        }
    }
}
