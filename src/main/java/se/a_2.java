package se;

/** Shrunk name the decompiled code calls for kotlin.math.MathKt.roundToInt. */
public final class a_2 {
    private a_2() {
    }

    public static int k(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
