package app.service.control;

import app.worker.BackgroundTask;

import android.view.View;
import android.view.WindowManager;

import be.f_2;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.netspeed.NetSpeedState;

import fe.d_2;

import app.battery.MonitorLoop;
import app.battery.OverlayView;
import app.battery.OwnerCallbacks;
import app.battery.RefreshRateManager;
import app.battery.WindowScanner;

import he.j_2;

import kh.c0_2;
import kh.j1_2;
import kh.z_2;

import kotlin.Unit;

import app.tasks.v_2;

/**
 * Coroutine body that moves the refresh-rate manager into the screen-on state (mode 0) or the
 * screen-off state (any other mode). Each branch does nothing if screenOn already matches.
 */
public final class ServiceToggleContinuation extends j_2 implements pe.c_2 {

    public final GmhService service;

    public final int mode;

    public ServiceToggleContinuation(GmhService gmhService, d_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.service = gmhService;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        z_2 coroutineScope = (z_2) scope;
        d_2 continuation = (d_2) completion;
        switch (this.mode) {
            case 0:
                // Both branches do the same thing: they build a copy bound to the completion and
                // run it with Unit.
                return ((ServiceToggleContinuation) o(continuation, coroutineScope)).r(Unit.INSTANCE);
            default:
                return ((ServiceToggleContinuation) o(continuation, coroutineScope)).r(Unit.INSTANCE);
        }
    }

    @Override
    public final d_2 o(d_2 continuation, Object obj) {
        // The copy keeps this mode, so a restarted body performs the same toggle.
        switch (this.mode) {
            case 0:
                return new ServiceToggleContinuation(this.service, continuation, 0);
            default:
                return new ServiceToggleContinuation(this.service, continuation, 1);
        }
    }

    @Override
    public final Object r(Object obj) {
        switch (this.mode) {
            case 0:
                v_2.V(obj);
                RefreshRateManager refreshRateManager = this.service.getRefreshRateManager();
                // Setting screenOn first makes a repeated screen-on event a no-op.
                if (!refreshRateManager.screenOn) {
                    refreshRateManager.screenOn = true;
                    refreshRateManager.toggleDisplayObservers(true);
                    refreshRateManager.scheduleUpdate();
                    GmhService instance = GmhService.instance;
                    if (instance != null) {
                        // The overlay and owner callbacks are touched only when
                        // GmhService.instance exists. The jobs below start either way.
                        instance.register((OwnerCallbacks) ((f_2) refreshRateManager.ownerCallbacksLazy).getValue());
                        View.OnTouchListener v = (View.OnTouchListener) ((f_2) refreshRateManager.touchListenerLazy).getValue();
                        OverlayView overlayView = (OverlayView) instance.overlay.getValue();
                        // The stage view is added only when it has no parent, so it is never
                        // attached twice. A failed add is printed, and the touch listener is still
                        // set.
                        if (overlayView.getStageView().getParent() == null) {
                            try {
                                ((WindowManager) ((f_2) overlayView.windowManagerLazy).getValue())
                                        .addView(overlayView.getStageView(),
                                        (WindowManager.LayoutParams) ((f_2) overlayView.layoutParamsLazy).getValue());
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        overlayView.getStageView().setOnTouchListener(v);
                    }
                    // Any previous cancelJob is cancelled before the new one is started, so at
                    // most one is held in the field.
                    j1_2 deferred = refreshRateManager.cancelJob;
                    if (deferred != null) {
                        deferred.e(null);
                    }
                    refreshRateManager.cancelJob = c0_2.v(refreshRateManager, null, null, new BackgroundTask(23, null, refreshRateManager), 3);
                    j1_2 deferred2 = refreshRateManager.observeJob;
                    // An existing observeJob is kept unless a() returns false. A new one is
                    // started only when there is none or a() is false.
                    if (deferred2 == null || !deferred2.a()) {
                        refreshRateManager.observeJob = c0_2.v(refreshRateManager, null, null, new MonitorLoop(refreshRateManager, null, 0), 3);
                    }
                    // brightnessJob is restarted, with the old one cancelled first, only while
                    // NetSpeedState.enabled is set.
                    if (refreshRateManager.screenOn) {
                        boolean netSpeedEnabled = NetSpeedState.enabled;
                        if (NetSpeedState.enabled) {
                            j1_2 deferred3 = refreshRateManager.brightnessJob;
                            if (deferred3 != null) {
                                deferred3.e(null);
                            }
                            refreshRateManager.brightnessJob = c0_2.v(refreshRateManager, null, null, new WindowScanner(refreshRateManager, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                v_2.V(obj);
                RefreshRateManager refreshRateManager2 = this.service.getRefreshRateManager();
                // Screen-off cancels the observe, brightness and profile jobs. cancelJob is left
                // untouched.
                if (refreshRateManager2.screenOn) {
                    refreshRateManager2.screenOn = false;
                    j1_2 deferred4 = refreshRateManager2.observeJob;
                    if (deferred4 != null) {
                        deferred4.e(null);
                    }
                    j1_2 deferred5 = refreshRateManager2.brightnessJob;
                    if (deferred5 != null) {
                        deferred5.e(null);
                    }
                    j1_2 deferred6 = refreshRateManager2.profileJob;
                    if (deferred6 != null) {
                        deferred6.e(null);
                    }
                    refreshRateManager2.toggleDisplayObservers(false);
                    GmhService instance2 = GmhService.instance;
                    if (instance2 != null) {
                        instance2.unregister((OwnerCallbacks) ((f_2) refreshRateManager2.ownerCallbacksLazy).getValue());
                        OverlayView overlayView2 = (OverlayView) instance2.overlay.getValue();
                        // The off path also attaches the stage view if it has no parent, but it
                        // clears the touch listener.
                        if (overlayView2.getStageView().getParent() == null) {
                            try {
                                ((WindowManager) ((f_2) overlayView2.windowManagerLazy).getValue())
                                        .addView(overlayView2.getStageView(),
                                        (WindowManager.LayoutParams) ((f_2) overlayView2.layoutParamsLazy).getValue());
                            } catch (Throwable th2) {
                                th2.printStackTrace();
                            }
                        }
                        overlayView2.getStageView().setOnTouchListener(null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
