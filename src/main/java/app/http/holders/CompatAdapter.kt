package app.http.holders

import androidx.datastore.core.DataStore
import api.result.ErrorResult
import com.android.volley.Response
import com.android.volley.VolleyError
import app.prefs.live.MapperCoroutine
import app.prefs.ProfileController
import data.ScopedProducer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The kinds of app.http.CompatAdapter that the app builds. Kinds 4, 10 and 23 only carry [target]
 * (a ShortcutsActivity, a MiraFenTimePickerDialog, a request's continuation). Kind 17 holds the
 * refresh-rate config combined with the resolution-switch prefs. (Kind 16, a data store's
 * corruption handler, is the library's ReplaceFileCorruptionHandler.)
 */
open class CompatAdapter(@JvmField val type: Int, @JvmField val target: Any?) : Response.ErrorListener {

    constructor(source: ProfileController, dataStore: DataStore<*>) : this(17, combined(dataStore.data, source))

    /** Kind 17's flow: the resolutions with their enabled state (the extras tab's resolution row). */
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<Any?> get() = target as Flow<Any?>


    /** Kind 23: Volley's error listener of ApiClient.request; the request ends as an ErrorResult. */
    @Suppress("UNCHECKED_CAST")
    override fun onErrorResponse(error: VolleyError?) {
        if (type == 23) (target as kotlin.coroutines.Continuation<Any?>).resumeWith(Result.success(ErrorResult(error?.message)))
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun combined(data: Flow<*>, source: ProfileController): Flow<Any?> =
            combine(data, source.profileFlow, MapperCoroutine(3, null, 1) as suspend (Any?, Any?) -> Any?)
    }
}
