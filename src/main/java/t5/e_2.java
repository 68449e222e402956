package t5;

import androidx.work.impl.utils.NetworkRequestCompat;

/** Shrunk name the decompiled code uses for androidx.work.impl.utils.NetworkRequestCompat. */
public final class e_2 {
    /** Placeholder the decompiled code reads before building one (the companion's load). */
    public static final int b = 0;

    public final NetworkRequestCompat real;

    public e_2(Object wrapped) {
        this.real = new NetworkRequestCompat(wrapped);
    }
}
