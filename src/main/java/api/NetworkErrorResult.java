package api;

import api.result.ApiResult;

/** The backend could not be reached (no network, timeout); the caller may retry later. */
public final class NetworkErrorResult extends ApiResult {
    public NetworkErrorResult() {
        super();
    }
}
