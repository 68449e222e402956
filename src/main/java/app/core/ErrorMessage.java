package app.core;

import java.io.IOException;

/** A failed file operation, described by the message of what went wrong. */
public final class ErrorMessage extends IOException {
    public ErrorMessage(String message) {
        super(message);
    }
}
