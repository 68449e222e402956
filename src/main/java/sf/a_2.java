package sf;

/** Shrunk name the decompiled code calls for kotlin.ranges.RangesKt.coerceIn. */
public final class a_2 {
    private a_2() {
    }

    public static int d(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
