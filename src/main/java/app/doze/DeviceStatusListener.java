package app.doze;

import android.hardware.display.SemDeviceStatusListener;

/**
 * Samsung device-status callback registered beside the smart-view receiver: screen sharing marks
 * the receiver's state active, its end clears it.
 */
public final class DeviceStatusListener implements SemDeviceStatusListener {
    public final DeviceStatusReceiver owner;

    public DeviceStatusListener(DeviceStatusReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onScreenSharingStatusChanged(int status) {
        owner.stateActive = status != 0;
    }
}
