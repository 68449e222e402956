/*
 * DownloadState that carries the IOException which ended a download; the collector forwards it to
 * the logger as-is.
 */
package download.state;

import java.io.IOException;

public final class Failure extends DownloadState {
    public final IOException error;

    public Failure(IOException iOException) {
        super();
        this.error = iOException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        // IOException inherits identity equals from Object, so two Failures match only when they
        // wrap the same exception object, unless a subclass overrides equals.
        return this.error.equals(((Failure) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        IOException iOException = this.error;
        return "Failure(error=" + iOException + ')';
    }
}
