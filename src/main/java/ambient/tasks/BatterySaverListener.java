/*
 * Carries GmhService state callbacks to a BatterySaverController through the controller's
 * statusJob. start replaces that job with a new CoroutineBlock unless state.sound is set while the
 * device is plugged in. stop cancels the job and, when state.psm is set, turns low power off with
 * autoPsmFlag true.
 */
package ambient.tasks;


import app.battery2.BatteryMonitor;

import receivers.StateListener;

import app.worker.CoroutineBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BatterySaverListener implements StateListener {
    public final BatterySaverController owner;

    public BatterySaverListener(BatterySaverController batterySaverController) {
        this.owner = batterySaverController;
    }

    @Override
    public final void release() {
        this.owner.getClass();
    }

    @Override
    public final void start() {
        BatterySaverController batterySaverController = this.owner;
        if (batterySaverController.state.sound && BatteryMonitor.isPlugged(batterySaverController.batteryStatusProvider)) {
            return;
        }
        // The old job is cancelled and also passed into the new CoroutineBlock, so the new block
        // holds a reference to its predecessor.
        Job deferred = batterySaverController.statusJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
        // Launched in the controller's scope, so it runs on the IO dispatcher under the
        // controller's supervisor job.
        batterySaverController.statusJob = BuildersKt.launch(batterySaverController, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(deferred, batterySaverController, null, 10));
    }

    @Override
    public final void stop() {
        BatterySaverController batterySaverController = this.owner;
        Job deferred = batterySaverController.statusJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
        if (batterySaverController.state.psm) {
            // Called only when psm is set. setLowPowerMode returns early if low power is already
            // off.
            batterySaverController.setLowPowerMode(false, true);
        }
    }
}
