package i;

import dagger.internal.Preconditions;

// Shrunk name the decompiled code calls for dagger.internal.Preconditions.checkNotNullFromProvides.
public final class a_2 {
    private a_2() {
    }

    public static <T> T f(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
