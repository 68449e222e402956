/*
 * Pause/resume listener for an HzOverlayController. Pausing restarts a pause timer job. Resuming
 * cancels that job and, if the shared static state is PAUSED, switches it to PLAYING and
 * re-registers playback tracking.
 */
package app.battery;

import app.netspeed.PauseResumeListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PlaybackCallbacks implements PauseResumeListener {
    public final HzOverlayController owner;

    public PlaybackCallbacks(HzOverlayController owner) {super(); this.owner = owner;}

    @Override
    public void onResume() {
      Job job = owner.pauseJob;
      if (job != null) {
        job.cancel(null);
      }

      if (HzOverlayController.state == PlaybackState.PAUSED) {
        HzOverlayController.state = PlaybackState.PLAYING;
        owner.safeRegisterPlaybackListener();
        owner.updateDisplayMode();
      }

    }

    @Override
    public void onPause() {
      Job job = owner.pauseJob;
      // The previous job is cancelled first so only one timer is live. The new one runs in the
      // owner's coroutine scope.
      if (job != null) {
        job.cancel(null);
      }

      owner.pauseJob = BuildersKt.launch(owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PauseTimerCoroutine(owner, null, 0));
    }

    @Override
    public void onRefresh() {

    }
}
