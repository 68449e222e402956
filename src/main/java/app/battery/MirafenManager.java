/*
 * Keeps the display refresh rate in line with the current profile, fold state, battery level and
 * battery saver state. Flow collectors feed activeState and currentProfile, battery low and okay
 * broadcasts flip batteryOkay, and a power save listener calls back through MirafenCallback; each
 * path ends in applyRefreshRate, applyActiveState or both. applyRefreshRate picks one rate range,
 * publishes it through static fields and RefreshRateTracker, and writes it to settings when access
 * is granted. register and unregister act only once per transition through the registered flag.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import app.battery2.DeviceFlags;
import app.battery2.RefreshRateModes;
import app.battery2.RefreshRatesSettings;
import app.config2.HzStateStore;
import app.doze.DisplaySettingsObserver;
import app.model.resolution.MinMaxRefreshRates;
import app.netspeed.PsmStatusListener;
import app.netspeed.SettingsAccess;
import app.prefs.HzControlPrefs;
import app.prefs.SettingsController;
import app.prefs.SmoothnessPrefs;

import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.qstiles.QSTileMinMaxHz;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;


import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.battery.live.TileRefreshCoroutine;

public final class MirafenManager extends BroadcastReceiver implements CoroutineScope {
    /**
     * Read by MirafenCallback: while set, the next power save callback clears it and skips
     * re-applying.
     */
    public static final AtomicBoolean cleanupScheduled = new AtomicBoolean(false);
    /** Set while auto power saving itself switched low_power, so the AOD change it causes is not taken as the user's. */
    public static final AtomicBoolean aodOverride = new AtomicBoolean(false);

    /** True while the device is folded, i.e. the cover-screen mode applies. */
    public static final StateFlow<Boolean> isEnhancerEnabled = FoldStateMonitor.foldedStateFlow;

    /**
     * Set by applyRefreshRate whenever the published range changes; volatile so reads from other
     * threads see the latest write.
     */
    public static volatile float currentRefreshRate;
    /**
     * Last published range; applyRefreshRate compares against it to skip republishing an unchanged
     * range.
     */
    public static volatile MinMaxRefreshRates currentRange = new MinMaxRefreshRates(120.0F, DeviceFlags.maxRefreshRate);

    public final RefreshRatesSettings refreshSettings;
    public final RefreshRateController modeManager;
    public final Context context;
    public final HzStateStore batterySaver;
    public final MutableStateFlow stateFlow;
    public final StateFlow readonlyFlow;
    public final PsmStatusListener psmListener;
    public final CompletableJob supervisorJob;
    public final kotlin.coroutines.CoroutineContext coroutineContext;
    public final SettingsController profileRepo;
    public final MirafenCallback psmCallback;
    public final AtomicBoolean registered;
    /**
     * Holds the PipPermissionHelper, created only when applyActiveState first needs it.
     */
    public final kotlin.Lazy lazyWorker;

    /**
     * Latest SmoothnessPrefs from a collector; while null, applyActiveState does nothing.
     */
    public SmoothnessPrefs activeState;
    public Job delayedJob;
    public Job pendingJob;
    /**
     * Latest profile; null until the first emission, and every re-apply path checks it before
     * calling applyRefreshRate.
     */
    public HzControlPrefs currentProfile;
    public Job receiverJob;
    public Job restoreJob;
    /**
     * Power save flag from the last combined emission, compared to detect a flip.
     */
    public boolean lastPowerSave;
    /**
     * Starts true and is changed only by battery low and okay broadcasts; false selects the low
     * battery rates.
     */
    public boolean batteryOkay;

    public MirafenManager(Context context, SettingsController defaultProfRepo, HzStateStore batterySaverManager,
                           RefreshRatesSettings refreshRatesSettings, PsmStatusListener psmStatusListener,
                           RefreshRateController refreshRateModeManager) {
        this.context = context;
        this.profileRepo = defaultProfRepo;
        this.batterySaver = batterySaverManager;
        this.refreshSettings = refreshRatesSettings;
        this.psmListener = psmStatusListener;
        this.modeManager = refreshRateModeManager;
        // The PiP helper is created by kind 0 of MirafenCallback on first getValue.
        this.lazyWorker = kotlin.LazyKt.lazy(new MirafenCallback(this, 0));
        this.supervisorJob = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        this.coroutineContext = m6.e_2.V(this.supervisorJob, Dispatchers.getIO());
        this.batteryOkay = true;
        // Holds whether the min/max tile is usable; readonlyFlow exposes it without write access.
        this.stateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.readonlyFlow = FlowKt.asStateFlow(this.stateFlow);
        this.psmCallback = new MirafenCallback(this, 1);
        this.registered = new AtomicBoolean(false);
    }

    /**
     * Acts only while battery saver is active and smoothness prefs exist. With keepEnabled and a
     * non-zero mode, DeviceFlags.isOneUi6OrLater devices update power save settings with
     * keepOnCharge and others start the PiP helper; with mode 0 the stored rate is restored, and
     * the PiP helper starts only if that returned true on other devices. Without keepEnabled, only
     * devices without that flag set rate 0.
     */
    public final void applyActiveState() {
        if (this.batterySaver.isActive()) {
            SmoothnessPrefs smoothnessPrefs = this.activeState;
            if (smoothnessPrefs != null) {
                RefreshRateModes refreshRateModes = (RefreshRateModes) ((StateFlow) DisplaySettingsObserver.refreshRateFlow).getValue();
                // Same fold rule as applyRefreshRate: a folded device uses the cover-screen mode.
                int intValue = ((Boolean) ((StateFlow) FoldStateMonitor.foldedStateFlow).getValue()).booleanValue() ? refreshRateModes.coverScreen : refreshRateModes.mainScreen;
                if (smoothnessPrefs.keepEnabled) {
                    if (intValue != 0) {
                        if (DeviceFlags.isOneUi6OrLater) {
                            this.modeManager.updatePowerSaveSettings(smoothnessPrefs.keepOnCharge);
                            return;
                        } else {
                            ((PipPermissionHelper) this.lazyWorker.getValue()).launchPipOrMaps();
                            return;
                        }
                    }
                    if (!this.modeManager.applyStoredRate(null, false) || DeviceFlags.isOneUi6OrLater) {
                        return;
                    }
                    ((PipPermissionHelper) this.lazyWorker.getValue()).launchPipOrMaps();
                    return;
                }
                if (DeviceFlags.isOneUi6OrLater) {
                    return;
                }
                this.modeManager.setRefreshRate(0, false);
            }
        }
    }


    public final void unregister() {
        // compareAndSet turns a second unregister, with no register in between, into a no-op.
        if (this.registered.compareAndSet(true, false)) {
            PsmStatusListener listener = this.psmListener;
            listener.callback = null;
            if (listener.registered) {
                listener.registered = false;
                // A failure while unregistering the power save listener is swallowed so the rest
                // of the teardown still runs.
                try {
                    listener.context.unregisterReceiver(listener);
                } catch (Throwable unused) {
                }
            }
            this.context.unregisterReceiver(this);
            Job job2 = this.receiverJob;
            if (job2 != null) {
                job2.cancel(null);
            }
            // A new pending job is launched on teardown as well as on register.
            restartPending();
        }
    }

    /**
     * compareAndSet lets only the first call after construction or after unregister do the work.
     */
    public final void register() {
        if (this.registered.compareAndSet(false, true)) {
            PsmStatusListener listener = this.psmListener;
            listener.callback = this.psmCallback;
            if (!listener.registered) {
                listener.registered = true;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                // Priority 999 places this receiver early among ordered receivers for the same
                // action.
                intentFilter.setPriority(999);
                m6.b_2.I(listener.context, listener, intentFilter);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.BATTERY_LOW");
            filter.addAction("android.intent.action.BATTERY_OKAY");
            Unit unit = Unit.INSTANCE;
            this.context.registerReceiver(this, filter);
            Job job2 = this.receiverJob;
            // Launched only when no receiver job is running, so repeated register cycles do not
            // stack it.
            if (job2 == null || !job2.isActive()) {
                this.receiverJob = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileRefreshCoroutine(this, null, 6));
            }
            // scheduleRestore cancels the current pending job first, and restartPending then
            // launches its replacement.
            scheduleRestore();
            restartPending();
        }
    }

    /**
     * Cancels the pending job, then launches a restore job only if none is active, cancelling the
     * delayed job first; an active restore job is left running.
     */
    public final void scheduleRestore() {
        Job job2 = this.pendingJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        Job job22 = this.restoreJob;
        if (job22 == null || !job22.isActive()) {
            Job job23 = this.delayedJob;
            if (job23 != null) {
                job23.cancel(null);
            }
            this.restoreJob = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileRefreshCoroutine(this, null, 5));
        }
    }

    /**
     * Launches a ServiceCoroutine of kind 1 and keeps it as pendingJob, replacing the earlier
     * reference.
     */
    public final void restartPending() {
        Job job2 = this.restoreJob;
        if (job2 != null) {
            job2.isActive();
        }
        this.pendingJob = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceCoroutine(this, null, 1));
    }

    /**
     * Maps the fold state, the chosen screen's mode, battery level and saver state onto one rate
     * range taken from prefs, then publishes it and writes it to settings.
     */
    public final void applyRefreshRate(HzControlPrefs prefs) {
        RefreshRateModes refreshRatesMode = (RefreshRateModes) ((StateFlow) DisplaySettingsObserver.refreshRateFlow).getValue();
        StateFlow foldedFlow = FoldStateMonitor.foldedStateFlow;
        int mode;
        if ((Boolean) ((StateFlow) foldedFlow).getValue()) {
            mode = refreshRatesMode.coverScreen;
        } else {
            mode = refreshRatesMode.mainScreen;
        }
        boolean cover = (Boolean) ((StateFlow) foldedFlow).getValue();
        boolean batteryProtect = batterySaver.isActive();
        MinMaxRefreshRates refreshRates;
        // Mode 1 builds a max/min pair, other modes a single rate with null second value. Low
        // battery wins over the saver: folded with batteryOkay false gives the cover low battery
        // pair whatever the saver state, while unfolded with battery okay and saver on gives
        // powerSaveAdaptiveMaxHz and powerSaveAdaptiveMinHz.
        if (mode == 1) {
            if (batteryOkay) {
                if (batteryProtect) {
                    if (!cover) {
                        refreshRates = new MinMaxRefreshRates(prefs.powerSaveAdaptiveMaxHz, prefs.powerSaveAdaptiveMinHz);
                    } else {
                        refreshRates = new MinMaxRefreshRates(prefs.coverPowerSaveAdaptiveMaxHz, prefs.coverPowerSaveAdaptiveMinHz);
                    }
                } else if (!cover) {
                    refreshRates = new MinMaxRefreshRates(prefs.adaptiveMaxHz, prefs.adaptiveMinHz);
                } else {
                    refreshRates = new MinMaxRefreshRates(prefs.coverAdaptiveMaxHz, prefs.coverAdaptiveMinHz);
                }
            } else if (!cover) {
                refreshRates = new MinMaxRefreshRates(prefs.lowBatteryAdaptiveMaxHz, prefs.lowBatteryAdaptiveMinHz);
            } else {
                refreshRates = new MinMaxRefreshRates(prefs.coverLowBatteryAdaptiveMaxHz, prefs.coverLowBatteryAdaptiveMinHz);
            }
        } else if (batteryOkay) {
            if (batteryProtect) {
                if (!cover) {
                    refreshRates = new MinMaxRefreshRates(prefs.powerSaveHz, null);
                } else {
                    refreshRates = new MinMaxRefreshRates(prefs.coverPowerSaveHz, null);
                }
            } else if (!cover) {
                refreshRates = new MinMaxRefreshRates(prefs.standardHz, null);
            } else {
                refreshRates = new MinMaxRefreshRates(prefs.coverStandardHz, null);
            }
        } else if (!cover) {
            refreshRates = new MinMaxRefreshRates(prefs.lowBatteryHz, null);
        } else {
            refreshRates = new MinMaxRefreshRates(prefs.coverLowBatteryHz, null);
        }
        refreshRates.toString();
        Float lowest = refreshRates.minRefreshRate;
        // The default rate is the range's minimum, or 60 when it has none, raised to at least
        // minDefaultHz: a minimum of 48 with minDefaultHz 60 gives 60, and no minimum with
        // minDefaultHz 30 gives 60.
        float coerceAtLeast = Math.max(lowest != null ? lowest.floatValue() : 60.0F, prefs.minDefaultHz);
        // Publishing runs only when the range or the default rate changed, so a repeat call with
        // the same inputs skips this block but still writes settings below.
        if (!refreshRates.equals(currentRange) || coerceAtLeast != RefreshRateManager.defaultRefreshRate) {
            currentRange = refreshRates;
            RefreshRateManager.defaultRefreshRate = coerceAtLeast;
            RefreshRateTracker.publish(refreshRates, coerceAtLeast);
            float value;
            // On a Samsung device a minimum is kept only when it is above
            // DeviceFlags.maxRefreshRate, else 0 is used; with no minimum the maximum is used.
            // Other devices use the minimum, or the maximum when there is none.
            if (DeviceFlags.isSamsungDevice) {
                Float minRate = refreshRates.minRefreshRate;
                if (minRate != null) {
                    value = minRate.floatValue();
                    if (!(DeviceFlags.maxRefreshRate < value)) {
                        value = 0.0F;
                    }
                } else {
                    value = refreshRates.maxRefreshRate;
                }
            } else {
                Float minRate = refreshRates.minRefreshRate;
                if (minRate != null) {
                    value = minRate;
                } else {
                    value = refreshRates.maxRefreshRate;
                }
            }

            currentRefreshRate = value;
            Objects.toString(currentRange);
            // Recomputes whether the min/max tile is usable until the compare-and-set succeeds.
            MutableStateFlow stateFlowHolder = stateFlow;
            Object current;
            boolean tileEnabled;
            // The tile is usable when the app can write system settings or holds
            // WRITE_SECURE_SETTINGS, and either the device lacks the high refresh flag or
            // currentRange's minimum, or the device maximum when null, is below the device
            // maximum.
            do {
                current = stateFlowHolder.getValue();
                Context appContext = context;
                if (Settings.System.canWrite(appContext.getApplicationContext())
                        || appContext.checkPermission("android.permission.WRITE_SECURE_SETTINGS", android.os.Process.myPid(),
                        android.os.Process.myUid()) == 0) {
                    if (!DeviceFlags.hasHighRefreshRate) {
                        tileEnabled = true;
                        // continue in a do-while jumps to the loop condition, so a true result
                        // goes straight to the compare-and-set.
                        continue;
                    }
                    Float maxRate = currentRange.minRefreshRate;
                    if ((maxRate != null ? maxRate.floatValue() : DeviceFlags.maxRefreshRate) < DeviceFlags.maxRefreshRate) {
                        tileEnabled = true;
                        continue;
                    }
                }
                tileEnabled = false;
            } while (!stateFlowHolder.compareAndSet(current, tileEnabled));
            n5.b_2.r(context, new ComponentName(context, QSTileMinMaxHz.class));
        }
        // Settings are written only with settings access; a minimum not above the device maximum
        // is sent as 0, while a missing or higher minimum is passed as it is.
        if (SettingsAccess.granted) {
            Float minRate = refreshRates.minRefreshRate;
            if (minRate != null && !(minRate > DeviceFlags.maxRefreshRate)) {
                this.refreshSettings.setRefreshRates(refreshRates.maxRefreshRate, 0.0F);
            } else {
                this.refreshSettings.setRefreshRates(refreshRates.maxRefreshRate, refreshRates.minRefreshRate);
            }
            // In mode 1, with the service running and the screen on, the brightness job is
            // cancelled and relaunched so only one WindowScanner runs.
            if (mode == 1) {
                GmhService service = GmhService.instance;
                if (service != null) {
                    RefreshRateManager screenObserver = service.getRefreshRateManager();
                    if (screenObserver.screenOn && SettingsAccess.granted) {
                        Job job2 = screenObserver.brightnessJob;
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                        screenObserver.brightnessJob = BuildersKt.launch(screenObserver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WindowScanner(screenObserver, null));
                    }
                }
            }
        }
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent or a missing action is ignored.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            int hashCode = action.hashCode();
            // The hash comparison only narrows the choice; equals confirms the exact action before
            // anything changes.
            if (hashCode != -1980154005) {
                if (hashCode != 490310653) {
                    return;
                }
                if (action.equals("android.intent.action.BATTERY_LOW")) {
                    // Marks low battery so applyRefreshRate picks the low battery rates, then
                    // re-applies if a profile is known.
                    batteryOkay = false;
                    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileRefreshCoroutine(this, null, 0));
                    HzControlPrefs hzControlPrefs = currentProfile;
                    if (hzControlPrefs != null) {
                        applyRefreshRate(hzControlPrefs);
                        return;
                    }
                    return;
                }
                return;
            }
            if (action.equals("android.intent.action.BATTERY_OKAY")) {
                // Clears the low battery mark so the normal or saver rates apply again on the next
                // applyRefreshRate.
                batteryOkay = true;
                BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileRefreshCoroutine(this, null, 1));
                HzControlPrefs hzControlPrefs2 = currentProfile;
                if (hzControlPrefs2 != null) {
                    applyRefreshRate(hzControlPrefs2);
                }
            }
        }
    }
}
