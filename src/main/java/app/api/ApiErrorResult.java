package app.api;

/**
 * The request failed below the backend (network, TLS, timeout); message names the exception, e.g.
 * "java.net.UnknownHostException: ...", and may be null.
 */
public final class ApiErrorResult extends FailureResult {
    public ApiErrorResult(String message) {
        super(message);
    }
}
