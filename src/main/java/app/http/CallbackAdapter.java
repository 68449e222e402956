package app.http;

import api.result.SuccessResult;

import com.android.volley.Response;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * Volley success listener of ApiClient.request (kind 27): resumes the request's continuation with a
 * SuccessResult carrying the response body.
 */
public final class CallbackAdapter implements Response.Listener<JSONObject> {
    public final int type;
    public final Object target;

    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(JSONObject response) {
        if (this.type == 27) {
            ((Continuation<Object>) this.target).resumeWith(new SuccessResult(response));
        }
    }
}
