package app.battery;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import app.battery2.DeviceFlags;
import app.battery2.DisplayInfo;
import app.battery2.PerformanceModeWriter;
import app.battery2.RefreshRateSettings;
import app.config2.HzStateStore;
import app.model.resolution.Resolution;
import app.prefs.PreventStdPrefs;
import app.prefs.PrefsRepository;

import java.util.concurrent.CancellationException;

import kh.c0_2;
import kh.q1_2;
import kh.z_2;

import fe.i_2;

import m6.e_2;

import qe.j_2;

import rh.d_2;

import nh.z0_2;

/**
 * Writes refresh-rate modes into system settings and acts as the coroutine scope for its own
 * launches.
 */
public final class RefreshRateController implements z_2 {

    public final Context context;
    public final PrefsRepository modeRepo;
    public final RefreshRateSettings refreshRatesSettings;

    public final PerformanceModeWriter semPSMSettings;
    public final HzStateStore batterySaverManager;
    public final DisplayInfo displayInfo;

    public final q1_2 scope = c0_2.d();


    public RefreshRateController(
            Context context,
            PrefsRepository refreshRateModeRepo,
            RefreshRateSettings refreshRateSettings,
            PerformanceModeWriter semPSMSettings,
            HzStateStore batterySaverManager,
            DisplayInfo displayInfo) {
        j_2.f(refreshRateModeRepo, "refreshRateModeRepo");
        j_2.f(refreshRateSettings, "refreshRatesSettings");
        j_2.f(semPSMSettings, "semPSMSettings");
        j_2.f(batterySaverManager, "batterySaverManager");
        j_2.f(displayInfo, "displayInfo");
        this.context = context;
        this.modeRepo = refreshRateModeRepo;
        this.refreshRatesSettings = refreshRateSettings;
        this.semPSMSettings = semPSMSettings;
        this.batterySaverManager = batterySaverManager;
        this.displayInfo = displayInfo;
    }

    /**
     * Any failure returns false, but cancellation is rethrown so coroutine cancellation still
     * propagates.
     */
    public final boolean applyStoredRate(Resolution resolution, boolean restrictedPM) {
        try {
            PreventStdPrefs prefs = (PreventStdPrefs) ((z0_2) modeRepo.modeStore.state).j();
            return applyRefreshRate(prefs.mode, resolution, restrictedPM, prefs.enabled);
        } catch (Throwable e) {
            if (e instanceof CancellationException) throw e;
            return false;
        }
    }

    /**
     * Writes only when the mode differs; profile sync starts only for a non-zero mode with
     * syncMaxValueProfile set.
     */
    public final void setRefreshRate(int mode, boolean syncMaxValueProfile) {
        if (refreshRatesSettings.getRefreshRateMode() != mode) {
            refreshRatesSettings.setRefreshMode(mode);
            if (syncMaxValueProfile) {
                if (mode != 0) {
                    c0_2.v(this, null, null, new ProfileSyncCoroutine(this, mode, null, 0), 3);
                }
            }
        }
    }

    public final boolean applyRefreshRate(int mode, Resolution resolution, boolean restrictedPM, boolean cover) {
        // 0 is PERMISSION_GRANTED; without WRITE_SECURE_SETTINGS nothing is written and false is
        // returned.
        if (context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
            // Mode 0 is applied without checking the supported rate.
            if (mode == 0) {
                refreshRatesSettings.setRefreshMode(0);
                return true;
            }
            // Result of RefreshRateCoroutine for this resolution and mode, read as a float.
            float maxSupportedRefreshRate = ((Number)
                    c0_2.z(fe.j_2.i, new RefreshRateCoroutine(this, resolution, mode, null, 0))).floatValue();
            // A non-zero mode is applied only above 60 Hz; at 60 or below, restrictedPM forces
            // mode 0 and false is still returned.
            if (maxSupportedRefreshRate > 60.0F) {
                c0_2.v(this, null, null, new ProfileSyncCoroutine(this, mode, null, 1), 3);
                refreshRatesSettings.setRefreshMode(mode);
                updatePowerSaveSettings(cover);
                return true;
            } else if (restrictedPM) {
                refreshRatesSettings.setRefreshMode(0);
            }
        }
        return false;
    }

    public final void updatePowerSaveSettings(boolean cover) {
        // Power-saving settings are touched only while battery saver is on.
        if (batterySaverManager.isBatterySaverOn()) {
            if (!semPSMSettings.isAutoRefreshDisabled()) {
                ContentResolver resolver = semPSMSettings.resolver;
                // Both the device flag and the permission are required; writing Global settings
                // without WRITE_SECURE_SETTINGS throws SecurityException.
                if (DeviceFlags.supportsPsmSettings && semPSMSettings.context.checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                        Process.myPid(), Process.myUid()) == 0) {
                    // Cover keys are written only on devices with a cover screen.
                    if (DeviceFlags.hasCoverScreen) {
                        Settings.Global.putString(resolver, "pms_settings_refresh_rate_cover_enabled", "0");
                        Settings.Global.putString(resolver, "psm_refresh_rate_cover_tag", "0");
                    }
                    Settings.Global.putString(resolver, "pms_settings_refresh_rate_enabled", "0");
                    Settings.Global.putString(resolver, "psm_refresh_rate_tag", "0");
                }
            }
            // Calls setRestrictedPerformance only when cover differs from the current state, which
            // is true only for the value "1,1"; without PSM support the state counts as false.
            if ((DeviceFlags.supportsPsmSettings
                    && j_2.b(Settings.Global.getString(semPSMSettings.resolver, "restricted_device_performance"), "1,1")) != cover)
                semPSMSettings.setRestrictedPerformance(cover);
        }
    }

    @Override
    public final i_2 o() {
        return e_2.V(scope, d_2.k);
    }
}
