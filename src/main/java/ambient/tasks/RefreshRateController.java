package ambient.tasks;

import be.m_2;

import ce.t_2;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kh.c0_2;
import kh.l0_2;
import kh.p1_2;
import kh.q1_2;
import kh.z_2;

import app.battery2.BatteryMonitor;
import power.RefreshRatesSettings;

import app.prefs.AodHzPrefs;
import app.prefs.ProfileSettingsManager;

import util.ArrayUtils;

import worker.DevProfilesRepo;

/**
 * Holds the AOD refresh-rate preferences and the job fields used by RefreshRateListener. state
 * starts with enabled false, so start schedules nothing until state is replaced.
 */
public final class RefreshRateController implements z_2 {
    public final BatteryMonitor batteryStatusProvider;
    public p1_2 batteryJob;
    public final RefreshRatesSettings refreshRatesSettings;
    public final m_2 receiverLazy;
    public p1_2 pollJob;
    public p1_2 ratesJob;
    public final ProfileSettingsManager sensorHost;
    public AodHzPrefs state;
    public boolean active;

    public RefreshRateController(ProfileSettingsManager profileSettingsManager, BatteryMonitor batteryMonitor, RefreshRatesSettings refreshRatesSettings) {
        qe.j_2.f(batteryMonitor, "batteryStatusProvider");
        qe.j_2.f(refreshRatesSettings, "refreshRatesSettings");
        this.sensorHost = profileSettingsManager;
        this.batteryStatusProvider = batteryMonitor;
        this.refreshRatesSettings = refreshRatesSettings;
        this.scope = c0_2.d();
        rh.e_2 coroutineDispatcher = l0_2.a;
        this.stateFlow = ArrayUtils.plus(this.scope, rh.d_2.k);
        this.state = new AodHzPrefs(false, t_2.i, false, 0.0F, 0, false);
        // ServiceStartTask starts in the constructor, after scope, stateFlow and state are set and
        // before receiverLazy is assigned.
        c0_2.v(this, null, null, new ServiceStartTask(this, null, 0), 3);
        DevProfilesRepo factory = new DevProfilesRepo(21, this);
        this.receiverLazy = new m_2(factory);
    }

    /**
     * Calling this twice is harmless, because active guards it. active is cleared even with no
     * GmhService instance, and then no unregister happens.
     */
    public final void stopMonitoring() {
        if (this.active) {
            this.active = false;
            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                gmhService.unregister((RefreshRateListener) this.receiverLazy.getValue());
            }
        }
    }

    // Kotlin Coroutines tie-in
    public final fe.i_2 stateFlow;
    public final q1_2 scope;

    @Override
    public final fe.i_2 o() {
        return this.stateFlow;
    }

}
