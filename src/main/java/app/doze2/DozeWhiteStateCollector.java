/*
 * A two-mode coroutine body for the doze whitelist screen. Mode 0 receives a CoroutineScope and
 * launches three DozeWhiteLambda children bound to the activity. Mode 1 receives a
 * DozeWhiteListUiState and applies its loading flag and items to the activity's views. The
 * constructor whose Continuation comes first selects mode 0 and the other selects mode 1. create
 * keeps the mode by calling the matching constructor and stores the incoming value in argument,
 * which invokeSuspend then reads. invoke chains create and invokeSuspend, so every value is
 * handled on a fresh instance.
 */
package app.doze2;

import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DozeWhiteStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value handed to create: a CoroutineScope in mode 0, a DozeWhiteListUiState in mode
     * 1. invokeSuspend casts it by mode, so a value of the wrong type throws ClassCastException.
     */
    public Object argument;
    // 0: starts the activity's collectors, 1: applies a list state to the activity
    public final int mode;
    public final DozeWhiteActivity activity;

    /**
     * Activity-first argument order selects mode 1, the list-state applier.
     */
    public DozeWhiteStateCollector(DozeWhiteActivity dozeWhiteActivity, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.activity = dozeWhiteActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each mode rebuilds itself through the constructor with the same argument order, so the
        // copy keeps the caller's mode.
        switch (this.mode) {
            case 0:
                DozeWhiteStateCollector dozeWhiteStateCollector = new DozeWhiteStateCollector(continuation, this.activity);
                dozeWhiteStateCollector.argument = obj;
                return dozeWhiteStateCollector;
            default:
                DozeWhiteStateCollector dozeWhiteStateCollector2 = new DozeWhiteStateCollector(this.activity, continuation);
                dozeWhiteStateCollector2.argument = obj;
                return dozeWhiteStateCollector2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The casts fix the expected argument types per mode; invokeSuspend is fed Unit,
                // so it starts from a successful resume value.
                return ((DozeWhiteStateCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DozeWhiteStateCollector) create((DozeWhiteListUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Continuation-first argument order selects mode 0, the collector launcher.
     */
    public DozeWhiteStateCollector(Continuation continuation, DozeWhiteActivity dozeWhiteActivity) {
        super(2, continuation);
        this.mode = 0;
        this.activity = dozeWhiteActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineScope scope = (CoroutineScope) this.argument;
                // Rethrows if the resume value is a failed Result; with the Unit passed from
                // invoke it returns normally.
                ResultKt.throwOnFailure(obj);
                // The three children (ids 0, 1, 2) run concurrently in the given scope and are not
                // awaited, so this body returns Unit at once and they live as long as the scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeWhiteLambda(this.activity, null, 0));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeWhiteLambda(this.activity, null, 1));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DozeWhiteLambda(this.activity, null, 2));
                return Unit.INSTANCE;
            default:
                DozeWhiteListUiState dozeWhiteListUiState = (DozeWhiteListUiState) this.argument;
                ResultKt.throwOnFailure(obj);
                boolean z = dozeWhiteListUiState.loading;
                List list = dozeWhiteListUiState.items;
                // The progress indicator follows loading on every state, but the adapter and list
                // visibility are only touched once loading is false. For example, loading=false
                // with an empty items list passes the empty list to the adapter and hides the
                // list.
                this.activity.setProgressVisible(z);
                if (!dozeWhiteListUiState.loading) {
                    this.activity.getDozeWhitesAdapter().u(list);
                    this.activity.setListVisible(!list.isEmpty());
                }
                return Unit.INSTANCE;
        }
    }
}
