package ambient.tasks;

import app.battery.FoldStateMonitor;

import com.brabetra.gmh.application.GmhApp;
import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.doze.DisplaySettingsObserver;

import kh.c0_2;
import kh.j1_2;

import nh.z0_2;

import app.battery2.BatteryMonitor;
import app.battery2.RefreshRateModes;
import power.RefreshRatesSettings;

import receivers.StateListener;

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
        // When state.enabled is false, start does nothing and batteryJob keeps whatever it held.
        if (refreshRateController.state.enabled) {
            // The earlier batteryJob is passed to e(null) before any replacement is stored, so
            // only one job is referenced at a time.
            j1_2 deferred = refreshRateController.batteryJob;
            if (deferred != null) {
                deferred.e(null);
            }
            // If ignoreOnCharge is set and the device is plugged in, no new job is stored, and
            // batteryJob still points at the old one.
            if (!refreshRateController.state.ignoreOnCharge || !BatteryMonitor.isPlugged(refreshRateController.batteryStatusProvider)) {
                refreshRateController.batteryJob = c0_2.v(GmhApp.appScope, null, null, new DelayedUpdateTask(refreshRateController, null, 0), 3);
            }
        }
    }

    @Override
    public final void stop() {
        RefreshRateController refreshRateController = this.owner;
        j1_2 deferred = refreshRateController.batteryJob;
        if (deferred != null) {
            deferred.e(null);
        }
        RefreshRatesSettings refreshRatesSettings = refreshRateController.refreshRatesSettings;
        GmhService gmhService = GmhService.instance;
        if (gmhService != null) {
            gmhService.getRefreshController().stopMonitoring();
        }
        // On stop, the refresh mode goes back to the rate for the active screen: the cover screen
        // rate when folded, else the main screen rate.
        RefreshRateModes refreshRateModes = (RefreshRateModes) ((z0_2) DisplaySettingsObserver.refreshRateFlow.i).j();
        int refreshRate;
        if (((Boolean) ((z0_2) FoldStateMonitor.foldedStateFlow.i).j()).booleanValue()) {
            refreshRate = refreshRateModes.coverScreen;
        } else {
            refreshRate = refreshRateModes.mainScreen;
        }
        // The setter runs only when the current mode differs.
        if (refreshRatesSettings.getRefreshRateMode() != refreshRate) {
            refreshRatesSettings.setRefreshMode(refreshRate);
        }
    }
}
