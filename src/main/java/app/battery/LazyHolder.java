/*
 * Holds three shared lazy values built by FeatureProvider with kinds 7, 8 and 9. NONE mode adds no
 * locking, so first access must stay on one thread.
 */
package app.battery;

import app.runnables.live.FeatureProvider;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Object FIRST_LAZY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeatureProvider(7));
    public static final Object SECOND_LAZY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeatureProvider(8));
    public static final Object THIRD_LAZY = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FeatureProvider(9));
}
