package errors;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a switch over a closed set of values meets a value outside it. */
public final class CoroutineThrowable extends NoWhenBranchMatchedException {
    public final int kind;

    public CoroutineThrowable(int kind) {
        this.kind = kind;
    }
}
