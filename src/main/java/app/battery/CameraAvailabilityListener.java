/*
 * Forwards camera availability changes to a RefreshRateManager: it sets the manager's cameraInUse
 * flag, then asks it to recompute the refresh rate.
 */
package app.battery;

import android.hardware.camera2.CameraManager;

import kotlin.jvm.internal.Intrinsics;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {

    public final RefreshRateManager owner;

    public CameraAvailabilityListener(RefreshRateManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        super.onCameraAvailable(cameraId);
        // The flag is written before updateRefreshRate so the recompute sees the new state.
        // Because it is one boolean, the latest event for any camera id decides its value.
        owner.cameraInUse = false;
        owner.updateRefreshRate();
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        super.onCameraUnavailable(cameraId);
        owner.cameraInUse = true;
        owner.updateRefreshRate();
    }
}
