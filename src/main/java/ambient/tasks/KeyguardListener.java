/*
 * Carries state callbacks to a SensorKeyController, gated on the auto-sensors-off preferences.
 * release and start act only when autoSensorsOffOn is set. They also skip when
 * autoSensorsOffIgnoreOnCharge is set and the battery is plugged in. release asks for a refresh
 * that does not force its way past a locked keyguard. start swaps updateJob for a new
 * CoroutineBlock, and stop only cancels updateJob.
 */
package ambient.tasks;


import app.battery2.BatteryMonitor;

import app.prefs.AutoSensorsOffPrefs;

import receivers.StateListener;

import app.worker.CoroutineBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KeyguardListener implements StateListener {
    public final SensorKeyController owner;

    public KeyguardListener(SensorKeyController sensorKeyController) {
        this.owner = sensorKeyController;
    }

    @Override
    public final void release() {
        SensorKeyController sensorKeyController = this.owner;
        AutoSensorsOffPrefs autoSensorsOffPrefs = sensorKeyController.sensorState;
        if (autoSensorsOffPrefs.autoSensorsOffOn) {
            // Example: on true, ignoreOnCharge true and plugged skips the call. With
            // ignoreOnCharge false the call happens whether or not the device is charging.
            if (!autoSensorsOffPrefs.autoSensorsOffIgnoreOnCharge || !BatteryMonitor.isPlugged(sensorKeyController.batteryStatusProvider)) {
                // Passing false makes requestRefresh return without launching while the keyguard
                // is locked. It still resets retryCount.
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
                Job deferred = sensorKeyController.updateJob;
                if (deferred != null) {
                    deferred.cancel(null);
                }
                // The cancelled predecessor is handed to the new block. The job runs in the
                // controller's scope on the default dispatcher.
                sensorKeyController.updateJob = BuildersKt.launch(sensorKeyController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(deferred, sensorKeyController, null, 11));
            }
        }
    }

    @Override
    public final void stop() {
        // Runs regardless of the preferences, so a pending update is dropped even after the
        // settings have been turned off.
        Job deferred = this.owner.updateJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
    }
}
