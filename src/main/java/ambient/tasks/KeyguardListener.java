package ambient.tasks;

import kh.c0_2;
import kh.j1_2;

import app.battery2.BatteryMonitor;

import app.prefs.AutoSensorsOffPrefs;

import receivers.StateListener;

import app.worker.CoroutineBlock;

public final class KeyguardListener implements StateListener {
    public final SensorKeyController owner;

    public KeyguardListener(SensorKeyController sensorKeyController) {
        this.owner = sensorKeyController;
    }

    /**
     * If auto sensors off is on, this requests a non-forced refresh, unless ignore-on-charge is
     * set and the device is plugged in. A non-forced refresh does nothing while the keyguard is
     * locked.
     */
    @Override
    public final void release() {
        SensorKeyController sensorKeyController = this.owner;
        AutoSensorsOffPrefs autoSensorsOffPrefs = sensorKeyController.sensorState;
        if (autoSensorsOffPrefs.autoSensorsOffOn) {
            if (!autoSensorsOffPrefs.autoSensorsOffIgnoreOnCharge || !BatteryMonitor.isPlugged(sensorKeyController.batteryStatusProvider)) {
                sensorKeyController.requestRefresh(false);
            }
        }
    }

    @Override
    public final void start() {
        SensorKeyController sensorKeyController = this.owner;
        AutoSensorsOffPrefs autoSensorsOffPrefs = sensorKeyController.sensorState;
        if (autoSensorsOffPrefs.autoSensorsOffOn) {
            if (!autoSensorsOffPrefs.autoSensorsOffIgnoreOnCharge || !BatteryMonitor.isPlugged(sensorKeyController.batteryStatusProvider)) {
                // The previous updateJob is passed to e(null) and given to the new CoroutineBlock,
                // which then replaces it.
                j1_2 deferred = sensorKeyController.updateJob;
                if (deferred != null) {
                    deferred.e(null);
                }
                sensorKeyController.updateJob = c0_2.v(sensorKeyController, null, null, new CoroutineBlock(deferred, sensorKeyController, null, 11), 3);
            }
        }
    }

    @Override
    public final void stop() {
        // stop only touches updateJob and never requests a refresh.
        j1_2 deferred = this.owner.updateJob;
        if (deferred != null) {
            deferred.e(null);
        }
    }
}
