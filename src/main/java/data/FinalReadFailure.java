/*
 * Terminal read outcome that carries the last exception and passes Integer.MAX_VALUE as its
 * version.
 */
package data;

public final class FinalReadFailure extends ReadResult {
    public final Throwable finalException;

    public FinalReadFailure(Throwable finalException) {
        super(Integer.MAX_VALUE);
        this.finalException = finalException;
    }
}
