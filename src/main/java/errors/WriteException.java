package errors;

import java.io.IOException;

/** Data could not be written out by a serializer. */
public class WriteException extends IOException {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
