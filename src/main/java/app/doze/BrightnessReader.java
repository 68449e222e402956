/*
 * Suspend lambda that reads the current screen brightness from Settings.System and returns it as a
 * boxed Float. It holds the observer only to reach its Context. caseIndex chooses the source and
 * survives create, which copies the lambda for each run. invoke calls create and then
 * invokeSuspend. A failed read is printed and yields the fallback 80.
 */
package app.doze;

import android.content.Context;
import android.provider.Settings;

import app.tasks.CoroutineUtils;


import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the screen brightness as a percentage: case 0 from the 0-250 setting,
 * any other case from the float setting.
 */
public final class BrightnessReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 selects the integer-scale setting; any other value behaves as 1.
     */
    public final int caseIndex;
    public final BrightnessObserver observer;

    public BrightnessReader(BrightnessObserver observer, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing; the switch only mirrors caseIndex.
        int i = this.caseIndex;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                return ((BrightnessReader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BrightnessReader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (caseIndex) {
            case 0:
                return new BrightnessReader(observer, continuation, 0);
            default:
                // Any non-zero index becomes 1, which invokeSuspend already handles through its
                // default branch.
                return new BrightnessReader(observer, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        // Returned unchanged if the settings read throws, so callers get 80 rather than an
        // exception.
        float brightnessValue = 80;

        switch (caseIndex) {
            case 0:{
                // Rethrows if the coroutine was resumed with a failure, before any settings
                // access.
                CoroutineUtils.throwOnFailure(result);
                Context context = observer.context;

                try {
                    // 125 is used when the setting is absent: 125 / 250 * 100 = 50.0.
                    float rawValue = Settings.System.getFloat(context.getContentResolver(), "screen_brightness", 125f);
                    float maxValue = 250;
                    // Example: raw 200 gives 200 / 250 * 100 = 80.0. There is no clamp, so a raw
                    // value above 250 yields more than 100.
                    brightnessValue = (rawValue / maxValue) * 100;

                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return new Float(brightnessValue);
            }

            default:{
                CoroutineUtils.throwOnFailure(result);
                Context context2 = observer.context;

                try {
                    // The float setting is scaled by 100: its fallback 0.5 becomes 50.0.
                    brightnessValue =
                            Settings.System.getFloat(context2.getContentResolver(), "screen_brightness_float", 0.5f) * 100;

                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return new Float(brightnessValue);
            }

        }
    }
}
