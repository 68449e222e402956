/*
 * Carries state callbacks to a SensorStateController through two jobs, checkJob and stopJob.
 * release cancels both jobs and, when showNotifications is set, launches a SyncServiceLauncher as
 * the new checkJob. start skips when syncInBackground is set and the battery is plugged in.
 * Otherwise it cancels both jobs and, while the controller is enabled, launches a SyncDisableJob
 * as stopJob. stop cancels only stopJob.
 */
package ambient.tasks;


import app.battery2.BatteryMonitor;

import receivers.StateListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class SensorListener implements StateListener {
    public final SensorStateController owner;

    public SensorListener(SensorStateController sensorStateController) {
        this.owner = sensorStateController;
    }

    @Override
    public final void release() {
        SensorStateController sensorStateController = this.owner;
        Job deferred = sensorStateController.stopJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
        Job deferred2 = sensorStateController.checkJob;
        if (deferred2 != null) {
            deferred2.cancel(null);
        }
        // Both jobs are cancelled before this check, so with showNotifications false release
        // leaves no job running.
        if (sensorStateController.state.showNotifications) {
            sensorStateController.checkJob = BuildersKt.launch(sensorStateController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncServiceLauncher(sensorStateController, 0));
        }
    }

    @Override
    public final void start() {
        SensorStateController sensorStateController = this.owner;
        // Example: syncInBackground true and plugged leaves both jobs untouched. syncInBackground
        // false always passes, whatever the charge state.
        if (!sensorStateController.state.syncInBackground || !BatteryMonitor.isPlugged(sensorStateController.batteryStatusProvider)) {
            Job deferred = sensorStateController.checkJob;
            if (deferred != null) {
                deferred.cancel(null);
            }
            Job deferred2 = sensorStateController.stopJob;
            if (deferred2 != null) {
                deferred2.cancel(null);
            }
            // With enabled false, start still cancels both jobs but launches nothing.
            if (sensorStateController.enabled) {
                sensorStateController.stopJob = BuildersKt.launch(sensorStateController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncDisableJob(sensorStateController, null, 0));
            }
        }
    }

    @Override
    public final void stop() {
        // checkJob is left running here. Only release and start cancel it.
        Job deferred = this.owner.stopJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
    }
}
