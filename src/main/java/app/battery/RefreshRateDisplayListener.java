/*
 * Recomputes the overlay's refresh rate whenever any display changes. It reads the owner's display
 * rather than the one whose id arrived. Display additions and removals are ignored.
 */
package app.battery;

import android.hardware.display.DisplayManager;

public final class RefreshRateDisplayListener implements DisplayManager.DisplayListener {

    public final HzOverlayController owner;


    public RefreshRateDisplayListener(HzOverlayController owner) {
        this.owner = owner;
    }


    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        owner.updateRefreshRate((int) owner.displayInfo.display.getRefreshRate());
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
