/*
 * Applies the chosen refresh-rate mode through RefreshRateSettings and, while battery saver is on,
 * adjusts power-saving settings. applyStoredRate reads the current preferences and hands them to
 * applyRefreshRate. That method checks the secure-settings permission, waits on a coroutine for
 * the top rate the resolution supports, and writes the mode only above 60 Hz. The class is its own
 * coroutine scope on the IO dispatcher with a supervisor job, and the profile sync coroutines it
 * launches run there.
 */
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


import kotlin.coroutines.CoroutineContext;

import m6.e_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class RefreshRateController implements CoroutineScope {

    public final Context context;
    public final PrefsRepository modeRepo;
    public final RefreshRateSettings refreshRatesSettings;

    public final PerformanceModeWriter semPSMSettings;
    public final HzStateStore batterySaverManager;
    public final DisplayInfo displayInfo;

    /**
     * A supervisor job, so one failing launched coroutine does not cancel the others or the scope.
     */
    public final CompletableJob scope = SupervisorKt.SupervisorJob(null);


    public RefreshRateController(
            Context context,
            PrefsRepository refreshRateModeRepo,
            RefreshRateSettings refreshRateSettings,
            PerformanceModeWriter semPSMSettings,
            HzStateStore batterySaverManager,
            DisplayInfo displayInfo) {
        Intrinsics.checkNotNullParameter(refreshRateModeRepo, "refreshRateModeRepo");
        Intrinsics.checkNotNullParameter(refreshRateSettings, "refreshRatesSettings");
        Intrinsics.checkNotNullParameter(semPSMSettings, "semPSMSettings");
        Intrinsics.checkNotNullParameter(batterySaverManager, "batterySaverManager");
        Intrinsics.checkNotNullParameter(displayInfo, "displayInfo");
        this.context = context;
        this.modeRepo = refreshRateModeRepo;
        this.refreshRatesSettings = refreshRateSettings;
        this.semPSMSettings = semPSMSettings;
        this.batterySaverManager = batterySaverManager;
        this.displayInfo = displayInfo;
    }

    public final boolean applyStoredRate(Resolution resolution, boolean restrictedPM) {
        try {
            PreventStdPrefs prefs = (PreventStdPrefs) ((StateFlow) modeRepo.prefs).getValue();
            // The enabled preference is passed as the cover argument.
            return applyRefreshRate(prefs.mode, resolution, restrictedPM, prefs.enabled);
        } catch (Throwable e) {
            // Cancellation is rethrown so a calling coroutine still stops. Any other failure
            // becomes false.
            if (e instanceof CancellationException) throw e;
            return false;
        }
    }

    public final void setRefreshRate(int mode, boolean syncMaxValueProfile) {
        // Writes only on a change. With the current mode already 1, setRefreshRate(1, true) does
        // nothing and launches no sync. Mode 0 is written but never synced.
        if (refreshRatesSettings.getRefreshRateMode() != mode) {
            refreshRatesSettings.setRefreshMode(mode);
            if (syncMaxValueProfile) {
                if (mode != 0) {
                    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSyncCoroutine(this, mode, null, 0));
                }
            }
        }
    }

    public final boolean applyRefreshRate(int mode, Resolution resolution, boolean restrictedPM, boolean cover) {
        // 0 is PERMISSION_GRANTED. Without the permission nothing is written and false is
        // returned.
        if (context.checkPermission("android.permission.WRITE_SECURE_SETTINGS", Process.myPid(), Process.myUid()) == 0) {
            if (mode == 0) {
                refreshRatesSettings.setRefreshMode(0);
                return true;
            }
            // Blocking.run holds the calling thread until the coroutine yields the maximum rate
            // for this resolution and mode.
            float maxSupportedRefreshRate = ((Number)
                    Blocking.run(new RefreshRateCoroutine(this, resolution, mode, null, 0))).floatValue();
            // For example, 120 passes and the mode is written. A rate of 60 fails: with
            // restrictedPM set, the mode falls back to 0, yet false is still returned.
            if (maxSupportedRefreshRate > 60.0F) {
                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSyncCoroutine(this, mode, null, 1));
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
        // Nothing changes while battery saver is off.
        if (batterySaverManager.isBatterySaverOn()) {
            if (!semPSMSettings.isAutoRefreshDisabled()) {
                ContentResolver resolver = semPSMSettings.resolver;
                // The permission here is checked on the PerformanceModeWriter's own context, not
                // this class's context.
                if (DeviceFlags.supportsPsmSettings && semPSMSettings.context.checkPermission("android.permission.WRITE_SECURE_SETTINGS",
                        Process.myPid(), Process.myUid()) == 0) {
                    // Cover-screen keys are zeroed only on devices flagged with a cover screen.
                    if (DeviceFlags.hasCoverScreen) {
                        Settings.Global.putString(resolver, "pms_settings_refresh_rate_cover_enabled", "0");
                        Settings.Global.putString(resolver, "psm_refresh_rate_cover_tag", "0");
                    }
                    Settings.Global.putString(resolver, "pms_settings_refresh_rate_enabled", "0");
                    Settings.Global.putString(resolver, "psm_refresh_rate_tag", "0");
                }
            }
            // Restricted performance is written only when it differs from cover. A stored "1,1"
            // reads as on; without PSM support it reads as off, so cover true forces a write.
            if ((DeviceFlags.supportsPsmSettings
                    && Intrinsics.areEqual(Settings.Global.getString(semPSMSettings.resolver, "restricted_device_performance"), "1,1")) != cover)
                semPSMSettings.setRestrictedPerformance(cover);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Passes the supervisor job and the IO dispatcher to e_2.V.
        return e_2.V(scope, Dispatchers.getIO());
    }
}
