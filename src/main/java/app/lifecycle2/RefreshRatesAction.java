/*
 * Runs one of two single-step coroutine bodies, picked by `classId`, which is fixed by which
 * constructor built the instance. Each call to `invoke` makes a fresh instance through `create`,
 * stores the receiver in `value`, then runs `invokeSuspend` once with `Unit`. Variant 0 launches a
 * `ServiceSyncJob` for the activity in the given scope. Variant 1 reads the activity's
 * `ratesSettings` and applies rates from the given prefs. Neither branch suspends; both return
 * `Unit` at once.
 */
package app.lifecycle2;

import app.battery2.RefreshRateController;
import app.prefs.HzControlPrefs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshRatesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver given to `create`. `invokeSuspend` casts it to `CoroutineScope` or
     * `HzControlPrefs` by `classId`, so a receiver of the other type throws `ClassCastException`.
     */
    public Object value;
    // 0: launches ServiceSyncJob in the received scope; 1: applies the rates from the received prefs
    public final int classId;
    /**
     * Shared by both variants and carried into every instance `create` builds, so one activity
     * reference flows through every invocation.
     */
    public final ServiceAwareActivity activity;

    /**
     * Taking the continuation first selects variant 0. The two constructors differ only in
     * parameter order.
     */
    public RefreshRatesAction(Continuation continuation, ServiceAwareActivity activity) {
        // Arity 2 matches the `Function2` shape: receiver plus completion.
        super(2, continuation);
        this.classId = 0;
        this.activity = activity;
    }

    /**
     * Taking the activity first selects variant 1.
     */
    public RefreshRatesAction(ServiceAwareActivity activity, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object completion) {
        // `invoke` never runs on this instance. It works on a copy, so this object's `value` stays
        // untouched and the object can be invoked again.
        switch (this.classId) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                return ((RefreshRatesAction) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                HzControlPrefs hzControlPrefs = (HzControlPrefs) receiver;
                return ((RefreshRatesAction) create(hzControlPrefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        switch (this.classId) {
            case 0: {
                // `create` keeps the variant by calling the constructor with the same parameter
                // order. Swapping them here would run the other branch.
                RefreshRatesAction refreshRatesAction = new RefreshRatesAction(completion, this.activity);
                refreshRatesAction.value = receiver;
                return refreshRatesAction;
            }
            default: {
                RefreshRatesAction refreshRatesAction = new RefreshRatesAction(this.activity, completion);
                refreshRatesAction.value = receiver;
                return refreshRatesAction;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.value;
                // Rethrows if the resumed result is a failure. Through `invoke` the result is
                // always `Unit`, so this passes.
                ResultKt.throwOnFailure(result);
                // The returned `Job` is dropped. The launched work is cancelled only through the
                // scope it was launched in.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceSyncJob(this.activity, null, 0));
                return Unit.INSTANCE;
            }
            default: {
                HzControlPrefs hzControlPrefs = (HzControlPrefs) this.value;
                ResultKt.throwOnFailure(result);
                ServiceAwareActivity activity = this.activity;
                // `ratesSettings` must be assigned before this variant runs. Otherwise the
                // lateinit check throws, naming the property; the `throw null` after it is never
                // reached.
                RefreshRateController ratesSettings = activity.ratesSettings;
                if (ratesSettings == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("refreshRatesSettings");
                    throw null;
                }
                // Mode 1 applies smoothing with sensitivity. Mode 2 applies standardHz with a null
                // second argument. Any other mode applies nothing and still returns Unit.
                int mode = ratesSettings.getRefreshRateMode();
                if (mode != 1) {
                    if (mode == 2) {
                        // Reads the field again instead of reusing the local, so the same lateinit
                        // check repeats on this path.
                        RefreshRateController controller = activity.ratesSettings;
                        if (controller == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("refreshRatesSettings");
                            throw null;
                        }
                        controller.applyRefreshRate(hzControlPrefs.standardHz, null);
                    }
                } else {
                    RefreshRateController controller = activity.ratesSettings;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refreshRatesSettings");
                        throw null;
                    }
                    float smoothing = hzControlPrefs.smoothing;
                    float sensitivity = hzControlPrefs.sensitivity;
                    // The sensitivity is boxed because the second parameter takes a nullable
                    // `Float`. For example, smoothing 90 and sensitivity 0.5 call
                    // `applyRefreshRate(90f, 0.5f)`.
                    controller.applyRefreshRate(smoothing, new Float(sensitivity));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
