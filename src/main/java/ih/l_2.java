package ih;

import java.util.List;

import kotlin.text.StringsKt;

/** Shrunk names the decompiled code calls for kotlin.text.StringsKt functions. */
public final class l_2 {
    private l_2() {
    }

    /** split(delimiters) */
    public static List<String> s0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** lines() */
    public static List<String> n0(CharSequence text) {
        return StringsKt.lines(text);
    }

    /** trim() */
    public static CharSequence A0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean d0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringAfterLast(delimiter, missing) */
    public static String w0(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** indexOf(string, startIndex, ignoreCase); the last argument is the Kotlin defaults mask. */
    public static int j0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** indexOfAny(chars, startIndex, ignoreCase) */
    public static int k0(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    /** regionMatches(thisOffset, other, otherOffset, length, ignoreCase) on char sequences. */
    public static boolean o0(CharSequence text, int thisOffset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }
}
