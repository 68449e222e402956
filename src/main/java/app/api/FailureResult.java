package app.api;

import api.result.ApiResult;

/** A request that failed below the backend, with the failure's message (may be null). */
public abstract class FailureResult extends ApiResult {
    public final String message;

    protected FailureResult(String message) {
        super();
        this.message = message;
    }
}
