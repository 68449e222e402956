package ambient.tasks;

import kh.c0_2;
import kh.j1_2;

import app.battery2.BatteryMonitor;

import receivers.StateListener;

public final class SensorListener implements StateListener {
    public final SensorStateController owner;

    public SensorListener(SensorStateController sensorStateController) {
        this.owner = sensorStateController;
    }

    /**
     * Both stopJob and checkJob are passed to e(null) first. A fresh checkJob is started only when
     * showNotifications is set; otherwise it keeps the old reference.
     */
    @Override
    public final void release() {
        SensorStateController sensorStateController = this.owner;
        j1_2 deferred = sensorStateController.stopJob;
        if (deferred != null) {
            deferred.e(null);
        }
        j1_2 deferred2 = sensorStateController.checkJob;
        if (deferred2 != null) {
            deferred2.e(null);
        }
        if (sensorStateController.state.showNotifications) {
            sensorStateController.checkJob = c0_2.v(sensorStateController, null, null, new SyncServiceLauncher(sensorStateController, null, 0), 3);
        }
    }

    @Override
    public final void start() {
        SensorStateController sensorStateController = this.owner;
        // Skipped entirely when syncInBackground is set and the device is plugged in, and both
        // jobs stay as they were.
        if (!sensorStateController.state.syncInBackground || !BatteryMonitor.isPlugged(sensorStateController.batteryStatusProvider)) {
            j1_2 deferred = sensorStateController.checkJob;
            if (deferred != null) {
                deferred.e(null);
            }
            j1_2 deferred2 = sensorStateController.stopJob;
            if (deferred2 != null) {
                deferred2.e(null);
            }
            // stopJob is replaced only while enabled. Otherwise it still points at the job just
            // passed to e(null).
            if (sensorStateController.enabled) {
                sensorStateController.stopJob = c0_2.v(sensorStateController, null, null, new SyncDisableJob(sensorStateController, null, 0), 3);
            }
        }
    }

    @Override
    public final void stop() {
        j1_2 deferred = this.owner.stopJob;
        if (deferred != null) {
            deferred.e(null);
        }
    }
}
