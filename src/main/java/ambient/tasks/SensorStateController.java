package ambient.tasks;

import be.m_2;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import kh.c0_2;
import kh.l0_2;
import kh.p1_2;
import kh.q1_2;
import kh.z_2;

import app.battery2.BatteryMonitor;

import app.prefs.AutoSyncPrefs;
import app.prefs.ProfileController;

import util.ArrayUtils;

import worker.DevProfilesRepo;

/**
 * enabled starts true while every AutoSyncPrefs flag starts false. The running flag guards
 * unregistering.
 */
public final class SensorStateController implements z_2 {
    public final BatteryMonitor batteryStatusProvider;
    public p1_2 checkJob;
    public final ProfileController context;
    public boolean enabled;
    public p1_2 pauseJob;
    public p1_2 resumeJob;
    public boolean running;
    public p1_2 stopJob;
    public AutoSyncPrefs state;
    public final m_2 receiverLazy;

    public SensorStateController(ProfileController profileController, BatteryMonitor batteryMonitor) {
        qe.j_2.f(batteryMonitor, "batteryStatusProvider");
        this.context = profileController;
        this.batteryStatusProvider = batteryMonitor;
        this.enabled = true;
        this.scope = c0_2.d();
        this.state = new AutoSyncPrefs(false, false, false, false);
        DevProfilesRepo factory = new DevProfilesRepo(23, this);
        this.receiverLazy = new m_2(factory);
    }

    /**
     * Calling this twice is harmless. running is cleared even when GmhService.instance is null,
     * and then no unregister happens.
     */
    public final void stop() {
        if (this.running) {
            this.running = false;

            GmhService gmhService = GmhService.instance;
            if (gmhService != null) {
                    gmhService.unregister((SensorListener) this.receiverLazy.getValue());
                }
        }
    }

    // Kotlin Coroutines tie-in
    public final q1_2 scope;

    @Override
    public final fe.i_2 o() {
        rh.e_2 dispatcher = l0_2.a;
        q1_2 main = this.scope;
        return ArrayUtils.plus(main, rh.d_2.k);
    }
}
