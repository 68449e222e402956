/*
 * Computes a poll delay from a ratio, an elapsed time and a base offset. invoke copies the three
 * numbers into a fresh instance and runs invokeSuspend at once, which returns the delay as a Long.
 */
package app.battery;

import app.prefs.SettingsController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;


import kotlin.jvm.functions.Function4;

public final class RefreshDelayCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {


    public RefreshDelayCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public float ratio;
    public long elapsed;
    public long base;

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        float ratio = ((Number) o).floatValue();
        long elapsed = ((Number) o2).longValue();
        long base = ((Number) o3).longValue();
        RefreshDelayCoroutine coroutine = new RefreshDelayCoroutine(4, (Continuation) o4);
        coroutine.ratio = ratio;
        coroutine.elapsed = elapsed;
        coroutine.base = base;
      return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float ratio = this.ratio;
        long elapsed = this.elapsed;
        long base = this.base;
        kotlin.ResultKt.throwOnFailure(obj);

        // Example with pollIntervalMs 500, elapsed 1000, ratio 25.5 and base 200: max(330, 500) +
        // 670 = 1170, which is under the cap, plus 200 gives 1370. A ratio of 0 with elapsed above
        // 0 divides to infinity, so the result becomes 10000 plus base.
        float num = (float) elapsed;

        // Capped at 10 seconds before the base offset is added.
        long res =   (long) (
                  Math.min(Math.max(num * 0.33F * 25.5F / ratio, SettingsController.pollIntervalMs)
                          + 0.67F * num, 10000.0F)
                + base);

    return Long.valueOf(res);
    }

}
