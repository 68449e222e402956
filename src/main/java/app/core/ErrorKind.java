package app.core;

import java.io.IOException;

/** Failures that carry no message of their own. */
public final class ErrorKind {
    /** The operation failed without an exception, e.g. no file descriptor was returned. */
    public static final IOException UNKNOWN = new ErrorMessage("Unknown error");

    private ErrorKind() {
    }
}
