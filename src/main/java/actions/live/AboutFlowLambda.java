package actions.live;

import actions.AboutUiState;
import actions.UpdateCoroutine;
import actions.UpdateViewModel;

import androidx.appcompat.widget.Toast;
import androidx.lifecycle.ViewModelKt;

import app.prefs.UpdateData;
import app.prefs.UpdatePrefs;

import app.tasks.CoroutineUtils;

import app.toolbar.select.ManualStatus;
import app.toolbar.select.RecentStatus;
import app.toolbar.select.StaleStatus;
import app.toolbar.select.UpdateStatus;

import app.worker.BackgroundTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The about screen's flow bodies (all kinds of the merged actions.AboutFlowLambda are live): 0 sets
 * the toast, 1 applies update data, 2 applies update prefs, and other kinds hand out the four update
 * coroutines.
 */
public final class AboutFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final int kind;
    public final UpdateViewModel viewModel;

    public AboutFlowLambda(UpdateViewModel viewModel, Continuation continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0:
                {
                    AboutFlowLambda coroutine = (AboutFlowLambda) create(value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    return coroutine.invokeSuspend(unit);
                }
            case 1:
                {

                    AboutFlowLambda coroutine = (AboutFlowLambda) this.create((UpdateData) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    return coroutine.invokeSuspend(unit);
                }
            case 2:
                {
                    AboutFlowLambda coroutine = (AboutFlowLambda) this.create((UpdatePrefs) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    return coroutine.invokeSuspend(unit);
                }
            default:
                {
                    AboutFlowLambda coroutine = (AboutFlowLambda) this.create((CoroutineScope) value, (Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    return coroutine.invokeSuspend(unit);
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                AboutFlowLambda coroutine = new AboutFlowLambda(viewModel, continuation, 0);
                coroutine.value = value;
                return coroutine;
            case 1:
                AboutFlowLambda coroutine2 = new AboutFlowLambda(viewModel, continuation, 1);
                coroutine2.value = value;
                return coroutine2;
            case 2:
                AboutFlowLambda coroutine3 = new AboutFlowLambda(viewModel, continuation, 2);
                coroutine3.value = value;
                return coroutine3;
            default:
                AboutFlowLambda coroutine4 = new AboutFlowLambda(viewModel, continuation, 3);
                coroutine4.value = value;
                return coroutine4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                {
                    Toast toast = (Toast) this.value;
                    CoroutineUtils.throwOnFailure(obj);
                    MutableStateFlow stateFlow = viewModel.getMutableState();
                    Object flow;
                    // The loop retries until compareAndSet wins, so a concurrent write between
                    // read and write is not lost. 247 keeps everything except the toast.
                    do {
                        flow = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(flow, AboutUiState.copy((AboutUiState) flow, null, toast, null, false, false, null, 247)));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object updateData = (UpdateData) this.value;
                    CoroutineUtils.throwOnFailure(obj);
                    MutableStateFlow aboutStateFlow = this.viewModel.getMutableState();
                    Object next;
                    AboutUiState aboutState;
                    boolean isStable;
                    UpdateStatus status;
                    // status is recomputed against the current clock on every retry. isStable
                    // depends only on a literal and is the same each time.
                    do {
                        next = aboutStateFlow.getValue();
                        aboutState = (AboutUiState) next;
                        isStable = ih.l_2.s0("9.0.60x", new String[]{"-"}).size() == 1;
                        // enabled selects the manual status whatever the data's age. Example: a
                        // timestamp 3 hours old gives StaleStatus only when enabled is false.
                        if (((UpdateData) updateData).enabled) {
                            status = ManualStatus.INSTANCE;

                        } else {
                            long timestamp = ((UpdateData) updateData).timestampMillis;
                            // Stale once older than two hours
                            status = System.currentTimeMillis() - timestamp > 7_200_000L ? StaleStatus.INSTANCE : RecentStatus.INSTANCE;
                        }
                    } while (!aboutStateFlow.compareAndSet(next, AboutUiState.copy(aboutState, null, null, (UpdateData) updateData, isStable, false, status, 79)));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    UpdatePrefs updatePrefs = (UpdatePrefs) this.value;
                    CoroutineUtils.throwOnFailure(obj);
                    // A BackgroundTask is handed out only when enabled and the stored data is over
                    // two hours old. This reads the state before updateInfo is replaced below.
                    if (updatePrefs.enabled) {
                        long timestamp = ((AboutUiState) viewModel.getMutableState().getValue()).updateData.timestampMillis;
                        if ((System.currentTimeMillis() - timestamp) > 7200000L) {
                            BackgroundTask action = new BackgroundTask(5, null, viewModel);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                        }
                    }
                    MutableStateFlow aboutStateFlow = viewModel.getMutableState();
                    Object next2;
                    // 251 replaces only updateInfo and keeps the toast, data and status untouched.
                    do {
                        next2 = aboutStateFlow.getValue();
                    } while (!aboutStateFlow.compareAndSet(next2, AboutUiState.copy((AboutUiState) next2, updatePrefs, null, null, false, false, null, 251)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.value;
                    CoroutineUtils.throwOnFailure(obj);
                    // Update coroutine kinds 0 to 3 all go to the caller's scope, in this order.
                    UpdateCoroutine action = new UpdateCoroutine(this.viewModel, null, 0);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                    action = new UpdateCoroutine(this.viewModel, null, 1);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                    action = new UpdateCoroutine(this.viewModel, null, 2);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                    action = new UpdateCoroutine(this.viewModel, null, 3);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                    return Unit.INSTANCE;
                }
        }
    }
}
