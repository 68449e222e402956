/*
 * Runs one sync round as a resumable coroutine. It takes an input, either the given one or the
 * first value of the main controller's result flow, and sends it through the API client. Failure
 * and error results become message or busy outcomes; on a success with code 16 it may reset stored
 * preferences and writes settings derived from the response flags. It may also enqueue a delayed
 * one-time KapWorker, then returns a toast result built from the response text or read from the
 * controller's status flow. Before each suspension the live locals go into the fields and
 * resumeLabel is set, and the switch reads them back on re-entry.
 */
package app.work;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.widget.Toast;

import api.result.ApiClient;
import api.result.ApiResult;
import api.result.ErrorResult;
import app.api.FailureResult;
import api.result.SuccessResult;

import app.prefs.MainController;
import app.prefs.MainControllerClear;
import app.prefs.ShowBusy;
import app.prefs.ShowMessage;
import app.prefs.ShowOutOfRange;
import app.prefs.StateSource;
import app.prefs.SuccessResult2;
import app.prefs.SyncInput;

import app.strings.Strings;

import app.toast.ToastDefaults;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import com.brabetra.gmh.data.workers.KapWorker;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.StringsKt;

import app.work2.Constraints;
import app.work2.Data;
import app.work2.NetworkType;
import app.work2.OneTimeWorkRequest;
import app.work2.WorkManager;
import app.work2.b0_2;
import app.work2.m0_2;


import kotlin.Unit;

import app.tasks.t_2;
import app.tasks.v_2;


import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that sends one request, reads the response's code and flags, updates stored
 * settings, may enqueue a one-time KapWorker, and returns ShowMessage, ShowBusy,
 * ShowOutOfRange or SuccessResult2. The fields keep locals alive across suspensions, and
 * resumeLabel records which step resumes next.
 */
public final class ScheduleWorkerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the API client only while waiting for the input flow (label 1); it is set to null
     * before every later suspension.
     */
    public ApiClient workState;
    /**
     * Keeps the success JSON across the preference edit, the settings edit and the delay
     * computation (labels 3 to 5). It is nulled before labels 6 and 7, after which the JSON is no
     * longer read.
     */
    public JSONObject response;
    /**
     * Carries two different values: the request mode (2) across label 1, and from label 4 on the
     * configured flag, which is 1 when enabled and settings are configured and 0 otherwise.
     */
    public int retryIndex;
    /**
     * The response's enabled flag, saved from label 4 onward because the worker constraints and
     * the delay computation read it after later suspensions.
     */
    public boolean enabled;
    /**
     * The response's showToast flag, saved so that the final choice between an immediate toast and
     * the status-flow toast survives the suspensions before it.
     */
    public boolean showToast;
    /**
     * 0 starts the body; 1 to 7 each mark the suspension to resume after; any other value makes
     * invokeSuspend throw IllegalStateException.
     */
    public int resumeLabel;
    public final ComponentHolder owner;
    public final SyncInput input;
    /**
     * When true, a code-16 success first edits the data store with j1.m_2 (label 3) before the
     * settings edit.
     */
    public final boolean forceRun;

    public ScheduleWorkerJob(ComponentHolder owner, SyncInput syncInput, boolean z, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.input = syncInput;
        this.forceRun = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleWorkerJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only owner, input and forceRun are copied, so the new instance starts at label 0 with
        // all saved state empty.
        return new ScheduleWorkerJob(this.owner, this.input, this.forceRun, continuation);
    }

    // Coroutine state machine: each labelled block is the code that runs after one suspension point.
    @Override
    public final Object invokeSuspend(Object result) {
        // Each case below restores the fields saved before its suspension and then breaks to the
        // labelled block that follows that suspension point, so the labels and the saved fields
        // must stay in step.
        try {
            int label = this.resumeLabel;
            ComponentHolder owner = this.owner;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object statusValue;
            statusWait: {
                boolean showToast;
                int configured;
                boolean enabled;
                delayWait: {
                    JSONObject json;
                    scheduled: {
                        Object delayValue;
                        delayComputed: {
                            settingsSaved: {
                                preferencesReset: {
                                    Object requestValue;
                                    requestDone: {
                                        int mode;
                                        Object inputValue;
                                        SyncInput input;
                                        ApiClient apiClient;
                                        switch (label) {
                                            case 0: {
                                                v_2.V(result);
                                                Strings.get(-132465361478231L);
                                                apiClient = ComponentHolder.getApiClient(owner);
                                                // A non-null input goes straight to the request; a
                                                // null one suspends on the first value of the
                                                // controller's resultFlow.
                                                input = this.input;
                                                if (input == null) {
                                                    StateSource inputFlow = ComponentHolder.getMainController(owner).resultFlow;
                                                    this.workState = apiClient;
                                                    // The mode is stored in the field because the local
                                                    // is lost when the coroutine suspends here.
                                                    this.retryIndex = 2;
                                                    this.resumeLabel = 1;
                                                    inputValue = FlowKt.first(inputFlow, this);
                                                    if (inputValue == suspended) {
                                                        return suspended;
                                                    }
                                                    mode = 2;
                                                    input = (SyncInput) inputValue;
                                                    break;
                                                }
                                                mode = 2;
                                                break;
                                            }
                                            // Resumes after the flow wait: the mode and client
                                            // come back from the fields, and the flow's value
                                            // becomes the input.
                                            case 1:
                                                mode = this.retryIndex;
                                                apiClient = this.workState;
                                                v_2.V(result);
                                                inputValue = result;
                                                input = (SyncInput) inputValue;
                                                break;
                                            case 2:
                                                v_2.V(result);
                                                requestValue = result;
                                                break requestDone;
                                            case 3:
                                                json = this.response;
                                                v_2.V(result);
                                                break preferencesReset;
                                            case 4:
                                                showToast = this.showToast;
                                                configured = this.retryIndex;
                                                enabled = this.enabled;
                                                json = this.response;
                                                v_2.V(result);
                                                break settingsSaved;
                                            case 5:
                                                showToast = this.showToast;
                                                configured = this.retryIndex;
                                                enabled = this.enabled;
                                                json = this.response;
                                                v_2.V(result);
                                                delayValue = result;
                                                break delayComputed;
                                            case 6:
                                                showToast = this.showToast;
                                                configured = this.retryIndex;
                                                enabled = this.enabled;
                                                v_2.V(result);
                                                break delayWait;
                                            case 7:
                                                v_2.V(result);
                                                statusValue = result;
                                                break statusWait;
                                            default:
                                                // Reached only if invokeSuspend is re-entered with a
                                                // label this switch does not handle.
                                                throw new IllegalStateException(Strings.get(-134539830682199L));
                                        }
                                        // Cases 0 and 1 both end up here; the client field is
                                        // cleared because nothing after the request reads it.
                                        this.workState = null;
                                        this.resumeLabel = 2;
                                        requestValue = ApiClient.requestDefault(apiClient, mode, input, null, this, 12);
                                        if (requestValue == suspended) {
                                            return suspended;
                                        }
                                    }
                                    ApiResult apiResult = (ApiResult) requestValue;
                                    // A FailureResult maps straight to a message outcome carrying
                                    // its message.
                                    if (apiResult instanceof FailureResult) {
                                        String message = ((FailureResult) apiResult).message;
                                        return new ShowMessage(message);
                                    }
                                    if (apiResult instanceof ErrorResult) {
                                        String message = ((ErrorResult) apiResult).message;
                                        if (message != null) {
                                            // The error message is checked against each string in
                                            // the list ih.l_2.s0 builds from these two strings. A
                                            // case-sensitive substring match gives ShowBusy; an
                                            // empty list or no match falls through to ShowMessage.
                                            List parts = ih.l_2.s0(Strings.get(-132400936968791L),
                                                    new String[]{Strings.get(-133019412259415L)});
                                            if (!parts.isEmpty()) {
                                                Iterator it = parts.iterator();
                                                while (it.hasNext()) {
                                                    if (StringsKt.contains(message, (String) it.next(), false)) {
                                                        return ShowBusy.INSTANCE;
                                                    }
                                                }
                                            }
                                        }
                                        // A null message also ends up here, so ShowMessage can
                                        // receive null.
                                        return new ShowMessage(message);
                                    }
                                    // Any ApiResult that is none of the three known results ends
                                    // the coroutine with NoWhenBranchMatchedException.
                                    if (!(apiResult instanceof SuccessResult)) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    json = ((SuccessResult) apiResult).json;
                                    Strings.get(-133028002194007L);
                                    Objects.toString(json);
                                    // A missing key makes json.get throw, and a non-Integer value
                                    // fails the cast; either way the throwable leaves through
                                    // rethrow. Code 16 continues, code 18 returns a fixed message,
                                    // and any other code, say 17, returns ShowOutOfRange.
                                    Object codeValue = json.get(Strings.get(-132920628011607L));
                                    int code = (Integer) codeValue;
                                    if (code != 16) {
                                        if (code != 18) {
                                            Strings.get(-134681564602967L);
                                            return ShowOutOfRange.INSTANCE;
                                        }
                                        Strings.get(-136013004464727L);
                                        String message = Strings.get(-135875565511255L);
                                        return new ShowMessage(message);
                                    }
                                    Strings.get(-132731649450583L);
                                    if (this.forceRun) {
                                        MainController mainController = ComponentHolder.getMainController(owner);
                                        this.workState = null;
                                        this.response = json;
                                        this.resumeLabel = 3;
                                        Object editResult = v.a_2.j(mainController.dataStore, new j1.m_2(2, null, 5), this);
                                        // The expression equals the suspended marker only when
                                        // editResult itself does; any other return counts as the
                                        // edit having finished.
                                        if ((editResult != suspended ? Unit.INSTANCE : editResult) == suspended) {
                                            return suspended;
                                        }
                                    }
                                }
                                // Label 3 resumes here with only the JSON restored, since the
                                // flags are read after this point.
                                Object enabledValue = json.get(Strings.get(-132581325595223L));
                                enabled = (Boolean) enabledValue;
                                // For example, enabled true with settings configured gives 1;
                                // enabled true without configured settings, or enabled false,
                                // gives 0.
                                if (enabled && ComponentHolder.getMainController(owner).isSettingsConfigured()) {
                                    configured = 1;
                                } else {
                                    configured = 0;
                                }
                                Object showToastValue = json.get(Strings.get(-135639342309975L));
                                showToast = (Boolean) showToastValue;
                                MainController mainController = ComponentHolder.getMainController(owner);
                                // clear is true only for showToast true and configured 0; for
                                // instance enabled false and showToast true pass true to
                                // MainControllerClear.
                                boolean clear = showToast && configured == 0;
                                this.workState = null;
                                this.response = json;
                                this.enabled = enabled;
                                this.retryIndex = configured;
                                this.showToast = showToast;
                                this.resumeLabel = 4;
                                Object editResult = v.a_2.j(mainController.dataStore,
                                        new MainControllerClear(clear, json, mainController, null), this);
                                if ((editResult != suspended ? Unit.INSTANCE : editResult) == suspended) {
                                    return suspended;
                                }
                            }
                            Object availableValue = json.get(Strings.get(-135398824141399L));
                            // Scheduling continues only when the available flag is true and
                            // configured is 0; otherwise control jumps past the worker setup to
                            // the toast step.
                            if (!(Boolean) availableValue || configured != 0) {
                                break scheduled;
                            }
                            MainController mainController = ComponentHolder.getMainController(owner);
                            this.workState = null;
                            this.response = json;
                            this.enabled = enabled;
                            this.retryIndex = configured;
                            this.showToast = showToast;
                            this.resumeLabel = 5;
                            // The computed delay comes back as a Number, directly or on resuming
                            // at label 5, and is used below as milliseconds.
                            delayValue = mainController.computeWorkerDelay(enabled, this);
                            if (delayValue == suspended) {
                                return suspended;
                            }
                        }
                        long longValue = ((Number) delayValue).longValue();
                        Context context = ComponentHolder.getContext(owner);
                        // The builder is given the KapWorker class and the initial delay; for a
                        // delay of 5000 the worker waits five seconds after enqueueing.
                        m0_2 builder = new b0_2(KapWorker.class);
                        builder.e(longValue, TimeUnit.MILLISECONDS);
                        // The connected-network constraint is added only when enabled is false.
                        // The trigger set is copied only on API 24 and above, and is the empty set
                        // below that.
                        if (!enabled) {
                            int compatValue = t5.e_2.b;
                            LinkedHashSet triggers = new LinkedHashSet<>();
                            t5.e_2 networkRequest = new t5.e_2(null);
                            Set triggerSet = Build.VERSION.SDK_INT >= 24 ? CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
                            Object constraintsField = Constraints.j;
                            NetworkType networkType = NetworkType.CONNECTED;
                            Constraints constraints = new Constraints(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
                            builder.c.j = constraints;
                        }
                        builder.d();
                        String enabledKey = Strings.get(-122393663169111L);
                        Boolean enabledBoxed = enabled;
                        Pair enabledPair = new Pair(enabledKey, enabledBoxed);
                        String secondKey = Strings.get(-122406548070999L);
                        Boolean trueValue = Boolean.TRUE;
                        // The worker input holds the enabled flag under one key and TRUE under the
                        // other; the loop adds each pair, passing the value before the key.
                        Pair[] pairs = {enabledPair, new Pair(secondKey, trueValue)};
                        k5.i_2 dataBuilder = new k5.i_2(0);
                        for (int index = 0; index < 2; index++) {
                            Pair pair = pairs[index];
                            String key = (String) pair.getFirst();
                            dataBuilder.b(pair.getSecond(), key);
                        }
                        Data data = dataBuilder.a();
                        builder.c.e = data;
                        // The request is tagged, built, and handed to the WorkManager obtained for
                        // the context along with a name string.
                        String tag = Strings.get(-122423727940183L);
                        builder.d.add(tag);
                        OneTimeWorkRequest request = (OneTimeWorkRequest) builder.a();
                        WorkManager workManager = t_2.a0(context);
                        workManager.i(Strings.get(-122372188332631L), request);
                    }
                    // With showToast false the round ends here, returning a toast whose text is
                    // the response's text field; no status-flow wait happens.
                    if (!showToast) {
                        int toastValue = ToastDefaults.baseValue * ToastDefaults.multiplier;
                        Integer toastInteger = new Integer(toastValue);
                        Object textValue = json.get(Strings.get(-136257817600599L));
                        String text = (String) textValue;
                        Toast toast = new Toast(toastInteger, text, null, false);
                        return new SuccessResult2(toast);
                    }
                    this.workState = null;
                    this.response = null;
                    this.enabled = enabled;
                    this.retryIndex = configured;
                    this.showToast = showToast;
                    // From here on only the flags are saved; response is nulled because the JSON
                    // is not read again.
                    this.resumeLabel = 6;
                    // Waits 100 ms before reading the status flow; on resuming at label 6 the
                    // flags come back from the fields.
                    if (DelayKt.delay(100L, this) == suspended) {
                        return suspended;
                    }
                }
                StateSource statusFlow = ComponentHolder.getMainController(owner).statusFlow;
                this.workState = null;
                this.response = null;
                this.enabled = enabled;
                this.retryIndex = configured;
                this.showToast = showToast;
                this.resumeLabel = 7;
                // Suspends for the first value of the controller's statusFlow, and on resuming at
                // label 7 that value is cast to Toast below.
                statusValue = FlowKt.first(statusFlow, this);
                if (statusValue == suspended) {
                    return suspended;
                }
            }
            Toast toast = (Toast) statusValue;
            return new SuccessResult2(toast);
        } catch (Throwable throwable) {
            // Every throwable, including JSON errors, cast failures and coroutine cancellation,
            // leaves unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the method
        // never returns normally, so the caller's throw is there only to satisfy the compiler.
        throw (T) throwable;
    }
}
