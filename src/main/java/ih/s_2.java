package ih;

import kotlin.text.StringsKt;

/** Shrunk names the decompiled code calls for kotlin.text.StringsKt functions on strings. */
public final class s_2 {
    private s_2() {
    }

    /** endsWith(suffix) */
    public static boolean X(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** regionMatches(thisOffset, other, otherOffset, length, ignoreCase), receiver given fourth-last. */
    public static boolean Y(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
