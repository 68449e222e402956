/*
 * Acts on a RefreshRateController when screen-state callbacks arrive. start, if the preference is
 * enabled, cancels any pending batteryJob. Unless charging is ignored and the battery is plugged
 * in, it then launches a DelayedUpdateTask. stop cancels that job and stops the service's refresh
 * controller. It then restores the refresh mode for whichever screen is active, read from the
 * current display and fold state flows. release does nothing.
 */
package ambient.tasks;

import app.battery.FoldStateMonitor;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.doze.DisplaySettingsObserver;



import app.battery2.BatteryMonitor;
import app.battery2.RefreshRateModes;
import app.battery2.RefreshRatesSettings;

import receivers.StateListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RefreshRateListener implements StateListener {
    public final RefreshRateController owner;

    public RefreshRateListener(RefreshRateController refreshRateController) {
        this.owner = refreshRateController;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void start() {
        RefreshRateController refreshRateController = this.owner;
        if (refreshRateController.state.enabled) {
            // The pending job is cancelled before the charge check. So when ignoreOnCharge is set
            // and the device is plugged in, start leaves no job running.
            Job deferred = refreshRateController.batteryJob;
            if (deferred != null) {
                deferred.cancel(null);
            }
            if (!refreshRateController.state.ignoreOnCharge || !BatteryMonitor.isPlugged(refreshRateController.batteryStatusProvider)) {
                // appScope is used in place of the controller's own scope, so this job is not tied
                // to the controller's supervisor job.
                refreshRateController.batteryJob = BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedUpdateTask(refreshRateController, null, 0));
            }
        }
    }

    @Override
    public final void stop() {
        RefreshRateController refreshRateController = this.owner;
        Job deferred = refreshRateController.batteryJob;
        if (deferred != null) {
            deferred.cancel(null);
        }
        RefreshRatesSettings refreshRatesSettings = refreshRateController.refreshRatesSettings;
        GmhService gmhService = GmhService.instance;
        if (gmhService != null) {
            // Goes through the controller that the running service returns, not through owner.
            // Nothing is stopped when GmhService.instance is null.
            gmhService.getRefreshController().stopMonitoring();
        }
        // Takes a snapshot of the current flow value. A later change does not re-run this method.
        RefreshRateModes refreshRateModes = (RefreshRateModes) ((StateFlow) DisplaySettingsObserver.refreshRateFlow).getValue();
        int refreshRate;
        // Example: folded true with coverScreen 60 and mainScreen 120 selects 60. Unfolded selects
        // 120.
        if (((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()).booleanValue()) {
            refreshRate = refreshRateModes.coverScreen;
        } else {
            refreshRate = refreshRateModes.mainScreen;
        }
        // Writes only on a change, so stop makes no redundant setting write when the mode already
        // matches.
        if (refreshRatesSettings.getRefreshRateMode() != refreshRate) {
            refreshRatesSettings.setRefreshMode(refreshRate);
        }
    }
}
