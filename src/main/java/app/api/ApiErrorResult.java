package app.api;

import api.result.ApiResult;

/**
 * The request failed below the backend (network, TLS, timeout); message names the exception, e.g.
 * "java.net.UnknownHostException: ...", and may be null.
 */
public final class ApiErrorResult extends ApiResult {
    public final String message;

    public ApiErrorResult(String message) {
        super();
        this.message = message;
    }
}
