/*
 * Sets the display's refresh rate from screen, dozing, throttling, power and brightness state and
 * from per-app profiles. Its public state fields feed updateRefreshRate, which turns them into a
 * target rate and a minimum rate, pushes both to RefreshRateController and may start MonitorLoop
 * 5. resetRefreshRate and applyRefreshRate fall back to the user rate. toggleDisplayObservers
 * attaches and detaches the device-status receiver, the brightness observer and the camera
 * callback, and scheduleUpdate starts the profile monitoring loops. Its coroutine context is built
 * from a supervisor job and Dispatchers.getIO().
 */
package app.battery;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.SemDeviceStatusListener;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brabetra.gmh.application.GmhApp;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.battery2.DeviceFlags;
import app.battery2.RefreshRateController;
import app.battery2.RefreshRateModes;
import app.doze.DisplaySettingsObserver;
import app.profile.CustomProfile;
import app.doze.BrightnessObserver;
import app.doze.DeviceStatusListener;
import app.doze.DeviceStatusReceiver;
import app.doze.RefreshRateSuspendLambda;
import app.prefs.SettingsController;
import app.profiles2.CustomProfileDao;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;

public final class RefreshRateManager implements CoroutineScope {

    public volatile long lastUpdateTime;
    /**
     * baseRate is the wanted rate before dozing and throttling are applied; updateRefreshRate
     * derives targetRate and minRate from it.
     */
    public volatile float baseRate;
    public volatile float targetRate;
    public volatile float userRate;
    public float minRate;
    /**
     * Starts at 0.0 and is compared with the current value of the brightness flow in
     * updateRefreshRate.
     */
    public float brightnessThreshold;
    public int retryCount;
    public volatile boolean screenOn;
    public boolean powerSaving;

    public final SettingsController profileRepo;
    public final RefreshRateController settings;

    public Job observeJob;
    public Job cancelJob;
    public Job restoreJob;
    public final CompletableJob scope;
    public final CoroutineContext scopeContext;
    public final Object displayManagerLazy;
    public final kotlin.Lazy statusReceiverHolder;
    public Job profileJob;
    public final Object dataLazy;
    public Object profileMap;
    public final LinkedHashMap pendingProfiles;
    public boolean throttled;
    public final Object settingsLazy;
    public long lastPollDelay;
    public final Object cameraManagerLazy;
    public final Object cameraCallbackLazy;
    /**
     * Makes sure the camera callback is registered at most once and is unregistered only after a
     * registration.
     */
    public final AtomicBoolean callbackRegistered;

    public final boolean highRefresh;

    /**
     * Set while a MonitorLoop 5 launched by updateRefreshRate is pending, so repeated calls do not
     * stack launches. It is cleared when the conditions no longer hold and by resetRefreshRate.
     */
    public volatile boolean updatePending;

    public static volatile float defaultRefreshRate = 60.0f;
    public final Context context;
    public Job brightnessJob;
    public BrightnessObserver brightnessObserver;

    public boolean sensorsActive;
    public volatile boolean cameraInUse;
    public boolean dozing;
    public boolean overrideActive;
    public boolean batteryLow;

    /**
     * Field initializers run before the constructor body, so ManagerSources receives this before
     * context, settings and the lazies are assigned.
     */
    public final ManagerSources refreshSettings = new ManagerSources(this);

    public RefreshRateManager(Context context, SettingsController defaultProfRepo, RefreshRateController refreshRatesSettings) {
        super();

        this.context = context;
        this.profileRepo = defaultProfRepo;
        this.settings = refreshRatesSettings;
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        this.scopeContext = m6.e_2.V(this.scope, Dispatchers.getIO());
        this.highRefresh = DeviceFlags.hasHighRefreshRate;
        // Starts from the tracker's user rate, while both computed rates start at 60.
        this.userRate = RefreshRateTracker.current.userRate;
        this.targetRate = 60.0f;
        this.baseRate = 60.0f;
        // ServiceFactory indices 0 to 5 feed the six lazies in order. The casts where they are
        // read show that 1 is the DeviceStatusReceiver, 4 the CameraManager and 5 the
        // CameraAvailabilityListener.
        ServiceFactory displayManagerLazy = new ServiceFactory(this,0);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.displayManagerLazy = k5.l0_2.E(lazyMode, displayManagerLazy);
        displayManagerLazy = new ServiceFactory(this,1);
        this.statusReceiverHolder = kotlin.LazyKt.lazy(displayManagerLazy);
        displayManagerLazy = new ServiceFactory(this,2);
        this.dataLazy = k5.l0_2.E(lazyMode, displayManagerLazy);
        this.profileMap = kotlin.collections.MapsKt.emptyMap();
        this.pendingProfiles = new LinkedHashMap<>();
        displayManagerLazy = new ServiceFactory(this,3);
        this.settingsLazy = k5.l0_2.E(lazyMode, displayManagerLazy);
        this.lastPollDelay = SettingsController.minPollDelayMs;
        displayManagerLazy = new ServiceFactory(this,4);
        this.cameraManagerLazy = k5.l0_2.E(lazyMode, displayManagerLazy);
        displayManagerLazy = new ServiceFactory(this,5);
        this.cameraCallbackLazy = k5.l0_2.E(lazyMode, displayManagerLazy);
        this.callbackRegistered = new AtomicBoolean(false);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scopeContext;
    }

    /**
     * Derives targetRate and minRate and pushes them along with the user rate. targetRate is
     * baseRate unless the device is dozing, or is throttled without high refresh; then it is
     * raised to at least 60, so a base of 30 becomes 60 and 90 stays 90. minRate follows
     * targetRate, except that when DeviceFlags.isSamsungDevice is set and the target is at or
     * below maxRefreshRate it is 0. For example, a max of 120 and a target of 60 give 0 there and
     * 60 elsewhere.
     */
    public final void updateRefreshRate() {
        this.lastUpdateTime = System.currentTimeMillis();

        this.targetRate = (!this.dozing && (!this.throttled || this.highRefresh)) ? this.baseRate : (this.baseRate < 60.0f ? 60.0f : this.baseRate);
        float maxRefreshRate = DeviceFlags.maxRefreshRate;
        this.minRate = (this.targetRate > maxRefreshRate) ? this.targetRate : (DeviceFlags.isSamsungDevice ? 0.0f : this.targetRate);

        this.settings.setUserRefreshRate(this.userRate);
        this.settings.setMinRefreshRate(this.minRate);

        if (this.screenOn && !this.powerSaving && !this.batteryLow && (!this.highRefresh || !this.throttled && this.targetRate < maxRefreshRate)) {
            Float maxRate = RefreshRateTracker.current.maxRate;
            if ((maxRate != null ? maxRate.floatValue() : 60.0f) >= maxRefreshRate
                    || ((Number) ((StateFlow) BrightnessObserver.BRIGHTNESS_STATE_FLOW).getValue()).floatValue() >= this.brightnessThreshold) {
                if (!this.updatePending) {
                    this.updatePending = true;
                    BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorLoop(this, null, 5));
                }
                return;
            }
        }

        // Reached when the screen, power, battery or throttle conditions fail, or when neither the
        // tracker's max rate (60 when null) nor the brightness reaches its threshold; no loop
        // starts.
        this.updatePending = false;
    }

    /**
     * Clears updatePending so the next qualifying updateRefreshRate call launches a loop again,
     * then applies the user rate with the tracker's default minimum.
     */
    public final void resetRefreshRate() {
        this.updatePending = false;
        this.settings.applyHz(RefreshRateTracker.current.userRate, RefreshRateTracker.defaultMinRate);
    }

    /**
     * compareAndSet makes both directions idempotent: a second register, or an unregister without
     * a prior register, does nothing. Callbacks arrive on the main looper.
     */
    public final void registerCameraCallback(boolean register) {
        Object value = this.cameraCallbackLazy;
        Object value2 = this.cameraManagerLazy;
        AtomicBoolean ab = this.callbackRegistered;
        if (register) {
            if (ab.compareAndSet(false, true)) {
                ((CameraManager)((Lazy) value2).getValue()).registerAvailabilityCallback((CameraAvailabilityListener)((Lazy) value).getValue(), new Handler(Looper.getMainLooper()));
            }
        } else if (ab.compareAndSet(true, false)) {
            ((CameraManager)((Lazy) value2).getValue()).unregisterAvailabilityCallback((CameraAvailabilityListener)((Lazy) value).getValue());
        }
    }

    /**
     * With the screen on, the one model string checked here only gets a user rate of 60 and skips
     * updateRefreshRate, while other devices run updateRefreshRate. With the screen off, the user
     * rate and default minimum are applied directly, as resetRefreshRate does, but updatePending
     * is not cleared.
     */
    public final void applyRefreshRate() {
        if (this.screenOn) {
            if ("SM-X800".equals(DeviceFlags.deviceModel)) {
                this.settings.setUserRefreshRate(60.0f);
                return;
            } else {
                this.updateRefreshRate();
                return;
            }
        }
        this.settings.applyHz(RefreshRateTracker.current.userRate, RefreshRateTracker.defaultMinRate);
    }

    /**
     * true attaches the device-status receiver (only when DeviceFlags.isSamsungDevice is set), the
     * brightness observer and the camera callback, each at most once thanks to its registered
     * flag. false detaches them and resets the refresh rate. brightnessObserver is not assigned in
     * this class, so it must be set before the first call.
     */
    public final void toggleDisplayObservers(boolean active) {
        if (active) {
            DeviceStatusReceiver receiver = (DeviceStatusReceiver)this.statusReceiverHolder.getValue();
            if (!receiver.registered && DeviceFlags.isSamsungDevice) {
                // Listens for the two presentation start and stop broadcasts.
                IntentFilter filter = new IntentFilter("com.samsung.intent.action.SEC_PRESENTATION_START_SMARTVIEW");
                filter.addAction("com.samsung.intent.action.SEC_PRESENTATION_STOP_SMARTVIEW");
                m6.b_2.I(receiver.context, receiver, filter);
                try {
                    Class clazz = DisplayManager.class;
                    Class[] parameterTypes = new Class[]{SemDeviceStatusListener.class, Handler.class};
                    Method method = null;

                    // If the method is absent, method stays null and is still passed to l5.v_2.D;
                    // any Throwable from the registration is ignored.
                    try {
                        method = clazz.getMethod("semRegisterDeviceStatusListener", parameterTypes);
                    } catch (NoSuchMethodException ignored) {
                    }

                    l5.v_2.D((DisplayManager)((Lazy)receiver.displayManagerLazy).getValue(), method, (DeviceStatusListener)((Lazy)receiver.listenerLazy).getValue(), new Handler(Looper.getMainLooper()));
                } catch (Throwable ignored) {
                }

                // Set even when the reflective registration failed, so later calls do not try
                // again.
                receiver.registered = true;
            }

            BrightnessObserver observer = this.brightnessObserver;

            if (!observer.registered) {
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 30 the observer watches brightnessUriLazy, and below that
                // brightnessModeUriLazy. The matching RefreshRateSuspendLambda variant, 1 or 0,
                // runs in GmhApp.appScope, so cancelling this manager's scope does not stop it.
                if (sdkInt >= 30) {
                    observer.context.getContentResolver().registerContentObserver((Uri)((Lazy)observer.brightnessUriLazy).getValue(), false, observer);
                } else {
                    observer.context.getContentResolver().registerContentObserver((Uri)((Lazy)observer.brightnessModeUriLazy).getValue(), false, observer);
                }

                observer.registered = true;
                if (sdkInt >= 30) {
                    BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRateSuspendLambda(observer, null, 1));
                } else {
                    BuildersKt.launch(GmhApp.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRateSuspendLambda(observer, null, 0));
                }
            }

            this.registerCameraCallback(true);
        } else {
            this.registerCameraCallback(false);
            ((DeviceStatusReceiver)this.statusReceiverHolder.getValue()).unregister();
            BrightnessObserver observer = this.brightnessObserver;

            if (observer.registered) {
                observer.context.getContentResolver().unregisterContentObserver(observer);
                observer.registered = false;
            }

            // Detaching always ends with the user rate and the default minimum applied.
            this.resetRefreshRate();
        }
    }

    /**
     * Cancels cancelJob, then starts the profile work unless profileJob is still active. The
     * RefreshRateLambda 1 body keeps its three MonitorLoop children under profileJob, so repeated
     * calls while they run start nothing new.
     */
    public final void scheduleUpdate() {
        Job cancel = this.cancelJob;
        if (cancel != null) {
            cancel.cancel(null);
        }

        Job profile = this.profileJob;
        if (profile != null && profile.isActive()) {
            return;
        }
        this.profileJob = BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRateLambda(this, null, 1));
    }

    // Members under the names the Kotlin helpers (WindowScanner, ProfileLoader, MonitorLoop) use.
    public volatile boolean charging;
    public volatile float batteryLevel;
    /** The per-app switch (ValueCollector 2); WindowScanner reads it as profileEnabled. */
    public volatile boolean flag;
    public boolean isInPipMode;
    public boolean keepHighRate;
    public boolean anyProtected;
    /**
     * The same StateFlow object as DisplaySettingsObserver.refreshRateState, read when the manager
     * is constructed.
     */
    public final StateFlow<RefreshRateModes> displayInfoState = DisplaySettingsObserver.refreshRateState;

    public final boolean getProfileEnabled() {
        return this.flag;
    }

    /**
     * Unchecked cast: profileMap starts as an empty map, and RefreshRateLambda 0 replaces it with
     * a map keyed by packageName.
     */
    @SuppressWarnings("unchecked")
    public final Map<String, CustomProfile> getSavedHost() {
        return (Map<String, CustomProfile>) this.profileMap;
    }

    public final void setSavedHost(Map<String, CustomProfile> map) {
        this.profileMap = map;
    }

    @SuppressWarnings("unchecked")
    public final LinkedHashMap<String, ProfileFlags> getProfileCache() {
        return (LinkedHashMap<String, ProfileFlags>) this.pendingProfiles;
    }

    /**
     * Alias for brightnessJob, the job that RefreshRateLambda 0 cancels and replaces with a
     * WindowScanner.
     */
    public final Job getPendingJob() {
        return this.brightnessJob;
    }

    public final void setPendingJob(Job job) {
        this.brightnessJob = job;
    }

    /**
     * Alias for baseRate, the input to targetRate in updateRefreshRate.
     */
    public final float getPeakRate() {
        return this.baseRate;
    }

    public final void setPeakRate(float rate) {
        this.baseRate = rate;
    }

    /**
     * Wraps profilesDao in a new ProfileSource on every call; profilesDao stays null until it is
     * injected.
     */
    public final ProfileSource getCustomProfilesDao() {
        return new ProfileSource(this.profilesDao);
    }

    /** The custom-profile DAO; injected by the app graph. */
    public CustomProfileDao profilesDao;

    /** Extra hold time added to the poll delay; the MonitorLoop timer clears it. */
    public volatile long extraDelayMillis;

    /**
     * Starts at SettingsController.minPollDelayMs.
     */
    public final long getDelayMillis() {
        return this.lastPollDelay;
    }

    /** The minimum rate restored once the hold time has passed. */
    public final float getBaseMinRate() {
        // The same minimum that resetRefreshRate and applyRefreshRate apply.
        return RefreshRateTracker.defaultMinRate;
    }
}
