/*
 * A two-argument suspend lambda run against an HzOverlayController, with the action picked by
 * switchId. Id 0 copies the display's current resolution into the overlay content and refreshes
 * it. Any other id forces a refresh-rate update from the display's current rate. invoke builds a
 * fresh instance through create and runs it straight away.
 */
package app.battery;

import app.model.resolution.Resolution;

import kotlin.coroutines.Continuation;


import kotlin.Unit;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshRateCoroutine2 extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final int switchId;


    public RefreshRateCoroutine2(HzOverlayController owner, Continuation continuation, int switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.owner = owner;
    }

    public final HzOverlayController owner;


    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (switchId) {
            case 0: {
                return ((RefreshRateCoroutine2) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }
            default:
                return ((RefreshRateCoroutine2) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (switchId) {
            case 0: {
                return new RefreshRateCoroutine2(owner, continuation, 0);
            }
            default:
                return new RefreshRateCoroutine2(owner, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (switchId) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(object);
                Resolution resolution = owner.displayInfo.getResolution();
                OverlayContent content = owner.getOverlayContent();
                content.resolution = resolution;
                content.refresh();
                return Unit.INSTANCE;
            }
            default:
                kotlin.ResultKt.throwOnFailure(object);
                // -1 differs from any non-negative rate passed next. The float rate is truncated,
                // so 119.88 becomes 119.
                owner.lastRefreshRate = -1;
                owner.updateRefreshRate((int) owner.displayInfo.display.getRefreshRate());
                return Unit.INSTANCE;
        }
    }
}
