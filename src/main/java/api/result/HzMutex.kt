package api.result

import app.prefs.SyncInput
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Sends request [rq] through [apiClient] with the activation input and the optional array as its
 * JSON body, and returns the [ApiResult].
 */
class HzMutex(
    private val apiClient: ApiClient,
    private val input: SyncInput?,
    private val array: JsonArray?,
    private val rq: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val body = JSONObject()
        input?.let {
            body.put("id", it.id as Any?).put("activationCode", it.activationCode).put("expiresAt", it.expiresAt as Any?)
                .put("active", it.active).put("token", it.token).put("revision", it.revision)
        }
        array?.let { body.put("data", JSONArray(it.toString())) }
        return apiClient.request(rq, body, null)
    }
}

/** Kotlin form of [ApiClient.requestDefault]: request [rq] with the activation input on the IO dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun ApiClient.request(rq: Int, input: SyncInput?, array: JsonArray? = null): ApiResult =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, HzMutex(this, input, array, rq, null)) as ApiResult
