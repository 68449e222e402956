package k5;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** Shrunk name the decompiled code calls for kotlin.LazyKt.lazy(mode, initializer). */
public final class l0_2 {
    private l0_2() {
    }

    public static <T> Lazy<T> E(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
