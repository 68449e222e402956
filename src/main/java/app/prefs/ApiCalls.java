package app.prefs;

import api.result.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import org.json.JSONObject;

/** Calls ApiClient.request, whose continuation parameter is typed SuspendLambda, from Kotlin. */
public final class ApiCalls {
    private ApiCalls() {
    }

    /** continuation must be a suspend lambda's own continuation. */
    public static Object request(ApiClient api, int rq, JSONObject body, Continuation<Object> continuation) throws Throwable {
        return api.request(rq, body, null, (SuspendLambda) continuation);
    }
}
