/*
 * Runs the battery-protection feature on its own coroutine scope and keeps the power-connection
 * receiver, the saved charge settings and the adaptive-charging observer in step. The constructor
 * resolves an activity-capable context, loads two button labels and starts a coroutine on this
 * scope. setReceiverEnabled registers or unregisters a lazily built receiver at most once per
 * state change. disableProtect turns the receiver off, cancels the monitor job, restores settings
 * through reset and refreshes the protect tile. batterySettings must be assigned before reset or
 * disableProtect runs, because getBatterySettings throws while it is null.
 */
package app.battery;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.service.quicksettings.TileServiceCompat;

import com.brabetra.gmh.R;
import com.brabetra.gmh.ui.qstiles.QSTileProtect;

import java.util.concurrent.atomic.AtomicBoolean;

import app.battery2.BatteryMonitor;
import app.battery2.BatteryProtection;
import charging.ChargeSample;
import app.prefs.AppStateController;
import util.ArrayUtils;
import app.util.NumberUtils;
import m6.StreamUtils;
import app.worker.LazyInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class BatteryProtectManager implements CoroutineScope {

    public final Context context;
    public final Context appContext;
    public final BatteryMonitor batteryStatusProvider;
    public final AppStateController miraFenRepo;
    public final String disableLabel;
    public final String optionsLabel;
    /**
     * Assigned after construction; getBatterySettings throws an uninitialized-property exception
     * while it is null.
     */
    public BatteryProtection batterySettings;
    public final IconFactory settings;
    public Job pollJob;
    public Job monitorJob;
    public Job timeoutJob;
    public Integer pendingLevel;

    public final CompletableJob scope;
    public final kotlin.coroutines.CoroutineContext coroutineContext;

    public BatteryProtectManager(
            Context appContext,
            BatteryMonitor batteryStatusProvider,
            AppStateController miraFenRepo,
            IconFactory settings) {

        this.appContext = appContext;
        this.batteryStatusProvider = batteryStatusProvider;
        this.miraFenRepo = miraFenRepo;
        this.settings = settings;
        // A SupervisorJob keeps one failed child coroutine from cancelling the scope or its other
        // children.
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // getCoroutineContext returns this value, so every coroutine launched on the manager uses
        // this job and the IO dispatcher.
        this.coroutineContext = ArrayUtils.combine(scope, Dispatchers.getIO());

        AppStateController appStateController = miraFenRepo;
        Intrinsics.checkNotNullParameter(appStateController, "miraFenRepo");


        // Uses appContext directly when it is already a androidx.appcompat.app.AppCompatActivity and wraps it otherwise. checkNotNull
        // throws if the wrap yields null.
        Context activityContext = appContext instanceof androidx.appcompat.app.AppCompatActivity ? (androidx.appcompat.app.AppCompatActivity) appContext : null;
        if (activityContext == null) {
            activityContext = NumberUtils.wrapContext(appContext);
        }
        Intrinsics.checkNotNull(activityContext);
        this.context = activityContext;

        // Both labels are read from the resolved context, not from appContext.
        String string = context.getString(R.string.disable);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.disableLabel = string;
        String string2 = context.getString(R.string.options);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        this.optionsLabel = string2;
        // Follows the stored protection switch for the manager's lifetime (started with the service).
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.battery.live.ProtectStart(this));
    }

    /**
     * Static, so every instance reads and writes one shared mode; it starts as CHARGING.
     */
    public static ProtectMode mode = ProtectMode.CHARGING;

    /**
     * Settings saved for reset to restore: first is the protect value and second the threshold. A
     * first of -1 means there is nothing to restore.
     */
    public MirafenPair notificationState;
    public ChargeSample chargeTracker;

    public AdaptiveChargingObserver settingsObserver;

    public final BatteryProtection getBatterySettings(){
        BatteryProtection p = this.batterySettings;
        if (p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("batterySettings");
            throw null;
        }
        return p;
    }

    public final AtomicBoolean _registered = new AtomicBoolean(false);
    /**
     * NONE mode builds the receiver without locking; setReceiverEnabled is synchronized, so the
     * lazy value is read only under that method's lock.
     */
    public final Object receiver$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(18, this));

    public final synchronized void setReceiverEnabled(boolean enable) {
        // getAndSet returns the old flag, so registration happens only on a false-to-true change,
        // and repeated enable calls never register twice.
        if (enable && !this._registered.getAndSet(true)) {
            this.appContext.registerReceiver(
                    (PowerConnectionReceiver) ((Lazy) this.receiver$delegate).getValue(),
                    new IntentFilter() { {
                        this.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                        this.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                    } }
            );
        } else if (!enable && this._registered.getAndSet(false)) {
            this.appContext.unregisterReceiver((PowerConnectionReceiver) ((Lazy) this.receiver$delegate).getValue());
        }

    }

    public final void disableProtect() {
        this.setReceiverEnabled(false);
        Job job = this.monitorJob;
        if (job != null) job.cancel(null);
        this.reset();
        // Asks the system to bind the protect tile so it can redraw for the new state.
        android.service.quicksettings.TileService.requestListeningState(
                this.appContext.getApplicationContext(),
                new ComponentName(this.appContext.getApplicationContext(), QSTileProtect.class));
    }

    public final void reset(){
        StreamUtils.notificationManager(this.appContext).cancel(10);
        // Protection is set to 0 first and is replaced by the saved value below only when one
        // exists.
        this.getBatterySettings().setProtectBattery(0);

        MirafenPair saved = this.notificationState;
        if (saved != null) {
            // The threshold is restored only with a saved protect value and only where the device
            // reports threshold support.
            if (saved.first != -1) {
                this.getBatterySettings().setProtectBattery(saved.first);
                if (this.getBatterySettings().thresholdSupported) {
                    this.getBatterySettings().setThreshold(saved.second);
                }
            }
            // Cleared so that a second reset does not restore the same values again.
            this.notificationState = null;
        }

        this.batteryStatusProvider.reset();


        AdaptiveChargingObserver o = this.settingsObserver;
        // The enabled flag is cleared before unregistering, so a later reset skips an observer
        // that is already off.
        if (o != null && o.enabled) {
            o.enabled = false;
            o.controller.appContext.getContentResolver().unregisterContentObserver(o);
        }
        this.settingsObserver = null;
    }


    // Delay formula
    public static final long computeDelayMs(
            BatteryProtectManager this_,
            boolean charging,
            boolean smartPause,
            boolean nearTarget,
            float level,
            float target) {
        // Near the target, the result is 15000 ms unless the device is charging toward a full
        // target (target >= 1.0), in which case the charging branch gives 160000.
        if (nearTarget && (!charging || !(target >= 1.0f))) {
            return 15000L;
        }
        if (charging) {
            // With smart pause and away from the target, the delay is 80 s per remaining quarter
            // charge. For level 0.9 that is 0.1 / 0.25 * 80000 = 32000 ms.
            return (!smartPause || nearTarget)
                    ? 160000L
                    : (long)((1.0f - level) / 0.25f * 80000);
        }
        // Off the charger, smart pause counts the distance to full from the lower of level and
        // target. For target 0.8 without smart pause that is 0.2 / 0.25 * 80000 = 64000 ms. A full
        // target gives 0, which the floor raises to 1500.
        float delta = smartPause ? (1.0f - Math.min(level, target)) : (1.0f - target);
        long estimate = (long)(delta / 0.25f * 80000);
        return estimate < 1500L ? 1500L : estimate;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

}
