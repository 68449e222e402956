package x4;

import kotlin.jvm.internal.Intrinsics;

// Shrunk name the decompiled code calls for kotlin.jvm.internal.Intrinsics.
public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
