/*
 * Abstract base that failure outcomes of Result extend.
 */
package app.prefs;

public abstract class FailureResult extends Result {
    public FailureResult() {
    }
}
