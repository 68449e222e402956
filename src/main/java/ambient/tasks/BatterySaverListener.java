package ambient.tasks;

import kh.c0_2;
import kh.j1_2;

import app.battery2.BatteryMonitor;

import receivers.StateListener;

import app.worker.CoroutineBlock;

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
        // If state.sound is set and the device is plugged in, start returns and statusJob is left
        // as it was.
        if (batterySaverController.state.sound && BatteryMonitor.isPlugged(batterySaverController.batteryStatusProvider)) {
            return;
        }
        // The previous statusJob is passed to e(null) and also handed to the new CoroutineBlock.
        // The new job then replaces it in statusJob.
        j1_2 deferred = batterySaverController.statusJob;
        if (deferred != null) {
            deferred.e(null);
        }
        batterySaverController.statusJob = c0_2.v(batterySaverController, null, null, new CoroutineBlock(deferred, batterySaverController, null, 10), 3);
    }

    @Override
    public final void stop() {
        BatterySaverController batterySaverController = this.owner;
        j1_2 deferred = batterySaverController.statusJob;
        if (deferred != null) {
            deferred.e(null);
        }
        // Stop turns low power mode off only when psm is set, and passes true as autoPsmFlag.
        if (batterySaverController.state.psm) {
            batterySaverController.setLowPowerMode(false, true);
        }
    }
}
