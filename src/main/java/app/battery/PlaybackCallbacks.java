package app.battery;

import app.netspeed.PauseResumeListener;

import kh.c0_2;
import kh.j1_2;

public final class PlaybackCallbacks implements PauseResumeListener {
    public final HzOverlayController owner;

    public PlaybackCallbacks(HzOverlayController owner) {super(); this.owner = owner;}

    @Override
    public void onResume() {
      // Any earlier pauseJob gets e(null) before anything else, and onPause replaces it, so only
      // one job is tracked.
      j1_2 job = owner.pauseJob;
      if (job != null) {
        job.e(null);
      }

      // state is static and shared; only a PAUSED state is switched back to PLAYING and
      // re-registered.
      if (HzOverlayController.state == PlaybackState.PAUSED) {
        HzOverlayController.state = PlaybackState.PLAYING;
        owner.safeRegisterPlaybackListener();
        owner.updateDisplayMode();
      }

    }

    @Override
    public void onPause() {
      j1_2 job = owner.pauseJob;
      if (job != null) {
        job.e(null);
      }

      owner.pauseJob = c0_2.v(owner, null, null, new PauseTimerCoroutine(owner, null, 0), 3);
    }

    @Override
    public void onRefresh() {

    }
}
