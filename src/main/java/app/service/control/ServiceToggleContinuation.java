/*
 * Coroutine body that moves the service's RefreshRateManager between a screen-on and a screen-off
 * state, chosen by mode. Mode 0 marks the screen on, enables the display observers, registers the
 * settings callbacks with the running GmhService instance, sets the overlay's touch listener and
 * starts or restarts background jobs. Any other mode marks the screen off, cancels jobs, disables
 * the observers and unregisters the callbacks. Each path checks screenOn first, so repeating the
 * same transition does nothing. The screenOn flag and the Job fields on the RefreshRateManager
 * hold all shared state.
 */
package app.service.control;

import app.worker.live.BackgroundTask;

import android.view.View;
import android.view.WindowManager;

import kotlin.Lazy;

import com.brabetra.gmh.application.service.gmhservice.GmhService;

import app.netspeed.NetSpeedState;

import kotlin.coroutines.Continuation;

import app.battery.MonitorLoop;
import app.battery.OverlayView;
import app.battery.OwnerCallbacks;
import app.battery.RefreshRateManager;
import app.battery.WindowScanner;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;

import l5.v_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ServiceToggleContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The RefreshRateManager is fetched from this service again on every run.
     */
    public final GmhService service;

    /**
     * 0 selects the screen-on body; every other value selects the screen-off body.
     */
    public final int mode;

    /**
     * Arity 2 is passed to SuspendLambda to match Function2; i becomes mode.
     */
    public ServiceToggleContinuation(GmhService gmhService, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.service = gmhService;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Both branches do the same thing: build a fresh instance through create and run it at
        // once with Unit.
        switch (this.mode) {
            case 0:
                return ((ServiceToggleContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ServiceToggleContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Mode 0 stays 0 and any other value becomes 1, which selects the same screen-off body.
        switch (this.mode) {
            case 0:
                return new ServiceToggleContinuation(this.service, continuation, 0);
            default:
                return new ServiceToggleContinuation(this.service, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                v_2.V(obj);
                RefreshRateManager refreshRateManager = this.service.getRefreshRateManager();
                // This guard turns a second screen-on call into a no-op; for example, two wake
                // events in a row run this block once.
                if (!refreshRateManager.screenOn) {
                    refreshRateManager.screenOn = true;
                    refreshRateManager.toggleDisplayObservers(true);
                    refreshRateManager.scheduleUpdate();
                    // Callback and overlay wiring needs the static service instance. When it is
                    // null, only the flag, the observers and the jobs change.
                    GmhService instance = GmhService.instance;
                    if (instance != null) {
                        instance.register((OwnerCallbacks) ((Lazy) refreshRateManager.settingsLazy).getValue());
                        View.OnTouchListener v = (View.OnTouchListener) ((Lazy) refreshRateManager.dataLazy).getValue();
                        OverlayView overlayView = (OverlayView) instance.overlay.getValue();
                        // The stage view is added to the WindowManager only when it has no parent,
                        // so it is not added twice. A failure is printed and not rethrown, and the
                        // touch listener is still set.
                        if (overlayView.getStageView().getParent() == null) {
                            try {
                                ((WindowManager) ((Lazy) overlayView.windowManagerLazy).getValue())
                                        .addView(overlayView.getStageView(),
                                        (WindowManager.LayoutParams) ((Lazy) overlayView.layoutParamsLazy).getValue());
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                        overlayView.getStageView().setOnTouchListener(v);
                    }
                    // cancelJob is restarted on each screen-on: any old job is cancelled, then a
                    // new BackgroundTask is launched with refreshRateManager as its scope.
                    Job deferred = refreshRateManager.cancelJob;
                    if (deferred != null) {
                        deferred.cancel(null);
                    }
                    refreshRateManager.cancelJob = BuildersKt.launch(refreshRateManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(23, null, refreshRateManager));
                    Job deferred2 = refreshRateManager.observeJob;
                    // observeJob is not restarted. A MonitorLoop is launched only when there is
                    // none or the previous one is no longer active.
                    if (deferred2 == null || !deferred2.isActive()) {
                        refreshRateManager.observeJob = BuildersKt.launch(refreshRateManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MonitorLoop(refreshRateManager, null, 0));
                    }
                    // The WindowScanner job starts only when NetSpeedState.enabled is set. Any
                    // earlier brightnessJob is cancelled first, so this path leaves only one
                    // running.
                    if (refreshRateManager.screenOn) {
                        boolean netSpeedEnabled = NetSpeedState.enabled;
                        if (NetSpeedState.enabled) {
                            Job deferred3 = refreshRateManager.brightnessJob;
                            if (deferred3 != null) {
                                deferred3.cancel(null);
                            }
                            refreshRateManager.brightnessJob = BuildersKt.launch(refreshRateManager, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WindowScanner(refreshRateManager, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                v_2.V(obj);
                RefreshRateManager refreshRateManager2 = this.service.getRefreshRateManager();
                // The mirror guard: only a transition from on to off runs this block.
                if (refreshRateManager2.screenOn) {
                    refreshRateManager2.screenOn = false;
                    // Three jobs are cancelled here: observeJob, brightnessJob and profileJob. A
                    // null field is skipped.
                    Job deferred4 = refreshRateManager2.observeJob;
                    if (deferred4 != null) {
                        deferred4.cancel(null);
                    }
                    Job deferred5 = refreshRateManager2.brightnessJob;
                    if (deferred5 != null) {
                        deferred5.cancel(null);
                    }
                    Job deferred6 = refreshRateManager2.profileJob;
                    if (deferred6 != null) {
                        deferred6.cancel(null);
                    }
                    refreshRateManager2.toggleDisplayObservers(false);
                    GmhService instance2 = GmhService.instance;
                    if (instance2 != null) {
                        // Unregisters the object taken from the same settingsLazy that the
                        // screen-on path registered.
                        instance2.unregister((OwnerCallbacks) ((Lazy) refreshRateManager2.settingsLazy).getValue());
                        OverlayView overlayView2 = (OverlayView) instance2.overlay.getValue();
                        if (overlayView2.getStageView().getParent() == null) {
                            try {
                                ((WindowManager) ((Lazy) overlayView2.windowManagerLazy).getValue())
                                        .addView(overlayView2.getStageView(),
                                        (WindowManager.LayoutParams) ((Lazy) overlayView2.layoutParamsLazy).getValue());
                            } catch (Throwable th2) {
                                th2.printStackTrace();
                            }
                        }
                        // Removes the touch listener that the screen-on path set.
                        overlayView2.getStageView().setOnTouchListener(null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
