/*
 * Non-final read outcome that pairs the read exception with the version handed to ReadResult.
 */
package data;

public final class ReadFailure extends ReadResult {
    public final Throwable readException;

    public ReadFailure(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
