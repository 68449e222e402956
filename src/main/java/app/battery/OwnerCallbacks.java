/*
 * Pause/resume listener that drives a RefreshRateManager. Pausing clears its pending update and
 * resets the rate, refreshing recomputes the rate, and resuming does nothing.
 */
package app.battery;

import app.netspeed.PauseResumeListener;

public final class OwnerCallbacks implements PauseResumeListener {
  public final RefreshRateManager owner;

  public OwnerCallbacks(RefreshRateManager owner) {super(); this.owner = owner;}

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        owner.updatePending = false;
        owner.resetRefreshRate();
    }

    @Override
    public void onRefresh() {
        owner.updateRefreshRate();
    }
}
