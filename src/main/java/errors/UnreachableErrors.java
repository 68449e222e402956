package errors;

import java.util.Iterator;

/** Errors for code paths that a well-formed input never reaches. */
public final class UnreachableErrors {
    private UnreachableErrors() {
    }

    /** For an iterator that was expected to be empty but still has an element. */
    public static IllegalStateException fromIterator(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
