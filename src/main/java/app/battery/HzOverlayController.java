/*
 * Shows the display's current refresh rate as a floating overlay, a notification, or both,
 * following the monitor's stored settings. Settings arrive through updateRefreshRate(settings,
 * prefs), which starts or stops monitoring and then resizes the overlay. Starting registers a
 * display listener, a collector job and service callbacks, and stop and unregisterListeners undo
 * them. updateDisplayMode picks the surfaces from mode and then calls updateRefreshRate(int),
 * which skips a rate it has already shown. The run state is static and shared by all controllers,
 * while lastHz and mode belong to each instance.
 */
package app.battery;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RemoteViews;

import com.brabetra.gmh.R;
import com.brabetra.gmh.application.service.gmhservice.GmhService;
import com.brabetra.gmh.ui.qstiles.QSTileHzMntr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.battery2.DisplayInfo;
import app.battery2.RefreshRateModes;
import app.doze.DisplaySettingsObserver;
import app.model.resolution.Resolution;
import app.prefs.DisplayMode;
import app.prefs.OverlayPrefs;
import app.prefs.RefreshRatePrefs;
import app.runnables.live.FeatureProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.StateFlow;

public final class HzOverlayController implements CoroutineScope {
    public final Context context;
    public final sync.AutoSyncBinding settings;
    public final DisplayInfo displayInfo;
    /**
     * SupervisorJob with no parent, so one failing child does not cancel the others; scopeContext
     * is built from it and Dispatchers.getMain() and is what getCoroutineContext returns, so every
     * launch on this controller uses it.
     */
    public final CompletableJob scope;
    public final CoroutineContext scopeContext;
    /**
     * Filled on the first getNotifier call by NotificationServiceFactory 0. The factory index
     * decides what each lazy holds, as the casts where they are read show: 1 the DisplayManager, 2
     * the RefreshRateDisplayListener, 3 the PlaybackCallbacks, 4 the OwnerHolder.
     */
    public final kotlin.Lazy notifierHolder;
    public final kotlin.Lazy overlayHolder;

    /**
     * Its ordinal picks the surfaces in updateDisplayMode and updateRefreshRate(int): 0 is overlay
     * only, 1 notification only, 2 both. Any mode other than STATUS also keeps the service
     * listener registered and lets applyDisplayInfo size the overlay.
     */
    public DisplayMode mode;


    /**
     * The last rate drawn. It is -1 after construction and after stop, so the next rate read from
     * the display is never skipped as a repeat.
     */
    public int lastHz;

    public Job collectJob;
    public Job firstJob;
    public Job secondJob;
    public Job thirdJob;
    public Job pauseJob;
    /**
     * Static, so every controller shares it; this class sets only PLAYING and STOPPED.
     */
    public static PlaybackState state = PlaybackState.STOPPED;
    public final Object displayManagerLazy;
    public final Object displayListenerLazy;
    public final kotlin.Lazy notificationListenerLazy;
    public final kotlin.Lazy serviceListenerLazy;

    public HzOverlayController(Context context, sync.AutoSyncBinding settings, DisplayInfo displayInfo) {
        this.context = context;
        this.settings = settings;
        this.displayInfo = displayInfo;
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        this.scopeContext = m6.e_2.V(this.scope, Dispatchers.getMain());
        NotificationServiceFactory displayManagerLazy = new NotificationServiceFactory(this,0);
        this.notifierHolder = kotlin.LazyKt.lazy(displayManagerLazy);
        FeatureProvider notifierFactory = new FeatureProvider(11);
        this.overlayHolder = kotlin.LazyKt.lazy(notifierFactory);
        this.lastHz = -1;
        this.mode = DisplayMode.STATUS;
        NotificationServiceFactory displayListenerLazy = new NotificationServiceFactory(this,1);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.displayManagerLazy = k5.l0_2.E(lazyMode, displayListenerLazy);
        NotificationServiceFactory notificationListenerLazy = new NotificationServiceFactory(this, 2);
        this.displayListenerLazy = k5.l0_2.E(lazyMode, notificationListenerLazy);
        notificationListenerLazy = new NotificationServiceFactory(this, 3);
        this.notificationListenerLazy = kotlin.LazyKt.lazy(notificationListenerLazy);
        notificationListenerLazy = new NotificationServiceFactory(this, 4);
        this.serviceListenerLazy = kotlin.LazyKt.lazy(notificationListenerLazy);
        // Follows the monitor's stored settings (RefreshTask 3: on/off and mode, and the overlay's values) for the
        // controller's lifetime, as the AOD controller does.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(this, null, 3));
    }

    /**
     * Applies one settings snapshot. When enabled and not yet PLAYING, it switches to PLAYING,
     * shows the chosen surfaces, adds the playback callbacks to the running GmhService, registers
     * the listeners and hands the tile's ComponentName to n5.b_2.r. A mode change then reapplies
     * the surfaces, so a first start with a mode other than STATUS runs updateDisplayMode twice.
     * When disabled it calls stop.
     */
    public static void onPlaybackChanged(HzOverlayController controller, RefreshRatePrefs settings) {
        // Read before mode is overwritten, so the change check below can compare the old and new
        // modes.
        DisplayMode prevMode = controller.mode;
        controller.mode = settings.displayMode;
        if (settings.enabled) {
            if (state != PlaybackState.PLAYING) {
                state = PlaybackState.PLAYING;
                controller.updateDisplayMode();
                GmhService instance = GmhService.instance;
                // With no running service instance the callback is simply not added, and nothing
                // here retries later.
                if (instance != null) {
                    instance.addPlaybackCallback((PlaybackCallbacks)controller.notificationListenerLazy.getValue());
                }
                controller.registerListeners();
                Context context = controller.context;
                n5.b_2.r(
                        context.getApplicationContext(),
                        new ComponentName(context.getApplicationContext(), QSTileHzMntr.class)
                );
            }
            if (prevMode != settings.displayMode) {
                controller.updateDisplayMode();
                if (controller.mode != DisplayMode.STATUS) {
                    GmhService serviceIns = GmhService.instance;
                    if (serviceIns != null) {
                        OwnerHolder listener = (OwnerHolder)controller.serviceListenerLazy.getValue();
                        // The contains check keeps the listener from being added twice, since
                        // registerListeners may already have added it.
                        if (!serviceIns.listeners.contains(listener)) {
                            serviceIns.listeners.add(listener);
                        }
                    }
                }
            }
        } else {
            controller.stop();
        }
    }

    /** The monitor's settings and the overlay's values, as RefreshTask 3 hands them on. */
    public final void updateRefreshRate(RefreshRatePrefs settings, OverlayPrefs prefs) {
        // Runs first so that mode is current when applyDisplayInfo decides whether to touch the
        // overlay.
        onPlaybackChanged(this, settings);
        applyDisplayInfo(this, prefs);
    }

    /**
     * Copies the overlay's text size, offsets and dim level and repositions it. This is skipped in
     * STATUS mode, so STATUS alone does not force the overlay to be created here.
     */
    public static void applyDisplayInfo(HzOverlayController controller, OverlayPrefs settings) {
        HzOverlayView overlay;
        if (controller.mode != DisplayMode.STATUS) {
            overlay = controller.getOverlay();
            overlay.textSize = settings.textSize;
            overlay.xOffset = settings.xOffset;
            overlay.yFactor = settings.yFactor;
            overlay.dimLevel = settings.dimLevel;
            // updatePosition does nothing until the overlay has a position, and updateDisplayMode
            // sets that in modes 0 and 2.
            overlay.updatePosition();
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    public final HzNotifier getNotifier() {
        return (HzNotifier)this.notifierHolder.getValue();
    }

    public final HzOverlayView getOverlay() {
        return (HzOverlayView)this.overlayHolder.getValue();
    }

    /** Registers the listeners again after a pause; a failure leaves the overlay as it is. */
    public final void safeRegisterPlaybackListener() {
        try {
            registerListeners();
        } catch (Throwable ignored) {
        }
    }

    public final void registerListeners() {
        Object value = ((Lazy) this.displayManagerLazy).getValue();
        Object value2 = ((Lazy) this.displayListenerLazy).getValue();
        // From API 28, Handler.createAsync gives a main-looper handler whose messages are not held
        // back by sync barriers; older versions get a plain main-looper handler.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();

        ((DisplayManager)value).registerDisplayListener((RefreshRateDisplayListener)value2, Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper()));

        // Kept so unregisterListeners can cancel it.
        // It runs in the controller's own (main) context, as it draws on the overlay.
        this.collectJob = BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTask(this,null,2));

        // The service listener is only needed when the overlay is in use, and the contains check
        // keeps a single copy.
        if (this.mode != DisplayMode.STATUS) {
            GmhService serviceIns = GmhService.instance;
            if (serviceIns != null) {
                OwnerHolder listener = (OwnerHolder)this.serviceListenerLazy.getValue();
                ArrayList list = serviceIns.listeners;
                if(!list.contains(listener)){
                    list.add(listener);
                }
            }
        }
    }

    /**
     * Idempotent: a second call returns at once because state is already STOPPED. Otherwise it
     * resets lastHz so that a restart redraws, detaches the playback callbacks, unregisters the
     * listeners (which also cancels notification 6), hides the overlay and passes the tile
     * component to n5.b_2.r again.
     */
    public final void stop() {
        if (state == PlaybackState.STOPPED) {
            return;
        }
        state = PlaybackState.STOPPED;
        this.lastHz = -1;
        GmhService serviceIns = GmhService.instance;
        if (serviceIns != null) {
            serviceIns.removePlaybackCallback((PlaybackCallbacks)this.notificationListenerLazy.getValue());
        }
        this.unregisterListeners();
        // Any failure while hiding the overlay is swallowed, so the tile call below still runs.
        try {
            View view = this.getOverlay().getStageView();
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        } catch (Throwable ignored) {}

        Context ctx = this.context;
        n5.b_2.r(
                ctx.getApplicationContext(),
                new ComponentName(ctx.getApplicationContext(), QSTileHzMntr.class)
        );
    }

    /**
     * Reverses registerListeners: the display listener comes off, the collector is cancelled,
     * notification id 6 is cancelled and the service listener is removed. Removing a listener that
     * is absent from the ArrayList does nothing.
     */
    public final void unregisterListeners() {
        Object value = ((Lazy) this.displayManagerLazy).getValue();
        Object value2 = ((Lazy) this.displayListenerLazy).getValue();
        ((DisplayManager)value).unregisterDisplayListener((RefreshRateDisplayListener)value2);

        // collectJob stays null until registerListeners has run once.
        Job it = this.collectJob;
        if (it != null) {
            it.cancel(null);
        }
        ((androidx.core.app.NotificationManagerCompat) ((Lazy) this.getNotifier().notificationLazy).getValue()).cancel(6);

        GmhService inst = GmhService.instance;
        if (inst != null) {
            OwnerHolder obj = (OwnerHolder) this.serviceListenerLazy.getValue();
            inst.listeners.remove(obj);
        }
    }

    /**
     * Applies mode to the overlay and the notification, then draws the current rate through
     * updateRefreshRate(int). The float rate is truncated by the int casts, so 119.88 becomes 119.
     */
    public final void updateDisplayMode() {
        Resolution realSize;
        Resolution realSize2;
        View view = null;
        boolean atStage = false;
        switch (this.mode.ordinal()) {
            // Overlay only: the stage view is shown and given the real metrics size, and
            // notification id 6 is cancelled.
            case 0: {
                view = this.getOverlay().getStageView();
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                HzOverlayView overlay = this.getOverlay();
                realSize2 = this.displayInfo.getRealMetricsSize();
                // Must be set before updatePosition, which returns early while position is null.
                overlay.position = realSize2;
                overlay.updatePosition();
                ((androidx.core.app.NotificationManagerCompat) ((Lazy) this.getNotifier().notificationLazy).getValue()).cancel(6);
                break;
            }
            // Notification only: the overlay is hidden. While HzNotifier.builder is still null,
            // setVisibility is skipped and updateNotification posts nothing.
            case 1: {
                view = this.getOverlay().getStageView();
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
                Notification.Builder builder = this.getNotifier().builder;
                if (builder != null) {
                    builder.setVisibility(1);
                }
                this.updateNotification((int)this.displayInfo.display.getRefreshRate());
                break;
            }
            // Both surfaces: the same as case 0 but without cancelling the notification, plus an
            // immediate setHz and a notification post.
            case 2: {
                view = this.getOverlay().getStageView();
                if (view.getVisibility() != View.VISIBLE) {
                    atStage = true;
                }
                if (atStage) {
                    view.setVisibility(View.VISIBLE);
                }
                HzOverlayView overlay2 = this.getOverlay();
                realSize = this.displayInfo.getRealMetricsSize();
                overlay2.position = realSize;
                overlay2.updatePosition();
                overlay2.setHz((int)this.displayInfo.display.getRefreshRate());
                Notification.Builder builder = this.getNotifier().builder;
                if (builder != null) {
                    builder.setVisibility(1);
                }
                this.updateNotification((int)this.displayInfo.display.getRefreshRate());
                break;
            }
            default:
                // Reached for any ordinal above 2.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // In mode 2 this call can return early, because lastHz may already match and notification
        // 6 was just posted.
        this.updateRefreshRate((int)this.displayInfo.display.getRefreshRate());
    }

    /**
     * Posts notification 6 with the rate and the current refresh-rate mode name. For example, hz
     * 120 with mode 2 gives "120 Hz   [" followed by the high_mode string and "]". Nothing is
     * posted while the notifier's builder is null.
     */
    public final void updateNotification(int hz) {
        HzNotifier notifier = null;
        String modeName;
        Context context = this.context;
        if(context instanceof androidx.appcompat.app.AppCompatActivity){
            context = (androidx.appcompat.app.AppCompatActivity)context;
        }else{
            context = null;
        }
        // Strings come from the stored context when it is an AppCompatActivity, and otherwise from
        // the Context that m6.b_2.l returns for it.
        if(context == null){
            context = m6.b_2.l(this.context);
        }

        RefreshRateModes modes = (RefreshRateModes)((StateFlow) DisplaySettingsObserver.refreshRateFlow).getValue();
        // A true value from foldedStateFlow selects the secondary mode, and false selects the
        // primary. Modes 1 and 2 have their own strings, and any other value reads as standard.
        int mode = ((Boolean) ((StateFlow) DisplayStateFlows.foldedStateFlow).getValue()) ? modes.secondaryMode : modes.primaryMode;
        switch (mode) {
            case 1:
                modeName = context.getString(R.string.adp_mode);
                break;
            case 2:
                modeName = context.getString(R.string.high_mode);
                break;
            default:
                modeName = context.getString(R.string.std_mode);
                break;
        }
        String hzLabel = hz + " Hz" + "   [" + modeName + "]";

        notifier = this.getNotifier();
        notifier.getClass();

        Notification.Builder builder = notifier.builder;
        if (builder != null) {
            String mode2 = String.valueOf(hz);
            HashMap<String, Object> hashMap = HzNotifier.iconCache;
            // Icons are cached per rate under keys such as "90-Hz", so iconFactory.f runs once per
            // distinct rate across all notifiers; the put below builds the same key.
            Icon icon = (Icon)hashMap.get((mode2 + "-Hz"));
            if (icon == null) {
                String suffix = "Hz";
                icon = (Icon) notifier.iconFactory.f(mode2, suffix);
                hashMap.put((mode2 + "-" + suffix), icon);
            }

            builder.setSmallIcon(icon);
            // A new RemoteViews is built for every post and carries only the label text.
            RemoteViews remoteViews = new RemoteViews(notifier.context.getPackageName(), R.layout.layout_hz_notif);
            remoteViews.setTextViewText(R.id.tvHz, hzLabel);

            builder.setCustomContentView(remoteViews);
            Notification notif = builder.build();
            androidx.core.app.NotificationManagerCompat notificationManager = (androidx.core.app.NotificationManagerCompat) ((Lazy) notifier.notificationLazy).getValue();
            // The id is always 6, so each post replaces the previous one; updateRefreshRate(int)
            // looks for this id.
            notificationManager.notify(6, notif);
        }
    }

    /**
     * Draws hz on the surfaces that mode selects. It returns without drawing only when hz equals
     * lastHz and an active notification with id 6 exists. Below API 23 the active list is taken as
     * empty, so a repeated rate is always redrawn. For example, with lastHz 60, hz 60 and the
     * notification posted, the call is skipped; with hz 120 it draws and lastHz becomes 120.
     */
    public final void updateRefreshRate(int hz) {
        // Skip when the rate is unchanged and the refresh rate notification is still posted
        if (this.lastHz == hz) {
            androidx.core.app.NotificationManagerCompat notificationManager = (androidx.core.app.NotificationManagerCompat) ((Lazy) this.getNotifier().notificationLazy).getValue();
            List collection;
            if (Build.VERSION.SDK_INT >= 23) {
                collection = notificationManager.getActiveNotifications();
            } else {
                collection = new ArrayList<>();
            }
            if (!collection.isEmpty()) {
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    StatusBarNotification it = (StatusBarNotification)iterator.next();
                    if (it.getId() == 6) {
                        return;
                    }
                }
            }
        }
        // Recorded before drawing, so this rate counts as drawn even if drawing throws.
        this.lastHz = hz;

        switch (this.mode.ordinal()) {
            case 0:
                this.getOverlay().setHz(hz);
                break;
            case 1:
                this.updateNotification(hz);
                break;
            case 2:
                this.updateNotification(hz);
                this.getOverlay().setHz(hz);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
