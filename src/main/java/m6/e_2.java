package m6;

import kotlin.coroutines.CoroutineContext;

/** Outlined coroutine-context helper. */
public final class e_2 {
    private e_2() {
    }

    /** The two contexts joined; elements of second replace those of first with the same key. */
    public static CoroutineContext V(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
