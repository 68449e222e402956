/*
 * Repeatedly requests settings from the API client and stores the answer in DataStore until
 * supported modes are known. Invoking the worker runs a loop that checks owner.settingsFlow(), the
 * network and a retry count. If any of these ends the loop, it returns the latest settings.
 * Otherwise it shows a start notice on the main dispatcher, sends the profiles from the owner's
 * MainController, and on success writes three string preferences. Error toasts appear only on the
 * last attempt, and only when syncProfiles is true.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import api.result.ApiClient
import api.result.request
import app.api.ApiErrorResult
import api.result.ErrorResult
import api.result.SuccessResult
import app.utils.isNetworkAvailable
import sync.AutoSyncBinding
import com.brabetra.gmh.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class ProfileSyncWorker(
    private val owner: AutoSyncBinding,
    private val syncProfiles: Boolean) : suspend (CoroutineScope) -> Any?
{
    /** The continuation argument of the compiled lambda form is not needed here. */
    constructor(owner: AutoSyncBinding, syncProfiles: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(owner, syncProfiles)

    /**
     * The scope argument is ignored; calling the worker as a suspend function type just delegates
     * to the operator invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        // attempt counts finished tries; the loop stops once it exceeds 5, so at most six tries
        // (attempts 0 through 5) run, 500 ms apart.
        var attempt = 0
        while (true) {
            // Fetch only while the supported modes are unknown, the device is online and retries are left
            if (owner.settingsFlow().first().supportedModes != null || !isNetworkAvailable(owner.context as Context) || attempt > 5) {
                // Reads the flow again rather than reusing the value checked above, so the
                // returned settings come from a fresh collection.
                return owner.settingsFlow().first()
            }
            try {
                if (syncProfiles) {
                    withContext(Dispatchers.Main) {
                        owner.showSyncStarted()
                    }
                }
                val apiClient = owner.apiClient as ApiClient
                // Takes the current profiles as one snapshot; a failing cast here throws inside
                // the try and counts as a used attempt.
                val profiles = (owner.customRepo as MainController).resultFlow.first()

                when (val result = apiClient.request(21, profiles as SyncInput)) {
                    is ErrorResult -> {
                        // Errors are only shown after the last attempt
                        if (syncProfiles && attempt == 5) {
                            val message = result.message
                            // A null message shows nothing, even on the last attempt.
                            if (message != null) {
                                withContext(Dispatchers.Main) {
                                    (owner.context as Context).showToastUi(message = message, longToast = true)
                                }
                            }
                        }
                    }
                    is ApiErrorResult -> {
                        val message = result.message
                        if (syncProfiles && attempt == 5 && message != null) {
                            // Only these exception names, matched as case-insensitive substrings,
                            // lead to the no-connection toast. For example,
                            // "java.net.SocketException: reset" matches; any other message shows
                            // nothing.
                            val known = "java.net.UnknownHostException,java.net.SocketException,javax.net.ssl.sslhandshakeexception,java.io.eofexception".split(",")
                            if (known.any { m -> message.contains(m, ignoreCase = true) }) {
                                withContext(Dispatchers.Main) {
                                    (owner.context as Context).showToastUi(R.string.no_internet_connection,
                                        longToast = true
                                    )
                                }
                            }
                        }
                    }
                    is SuccessResult -> {
                        val json = result.json
                        // A value that is not a String makes these casts throw; the catch below
                        // swallows it, nothing is written and the loop tries again.
                        val supportedModes = json.get("0x24") as String
                        val changeTime = json.get("0x12") as String
                        val minRefreshRate = json.get("0x36") as String
                        @Suppress("UNCHECKED_CAST")
                        (owner.producer as DataStore<Preferences>).edit { prefs ->
                            prefs[RRM_SUPPORTED_MODES] = supportedModes
                            prefs[REFRESH_RATE_CHANGE_TIME] = changeTime
                            prefs[MIN_SUPPORTED_REFRESH_RATE] = minRefreshRate
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the worker stops with its scope; every other failure
                // only uses up an attempt.
                if (e is CancellationException) throw e
            }
            // Success does not return here: the loop runs again, and the check at the top ends it
            // once supportedModes reads non-null or attempts run out.
            delay(500)
            attempt++
        }
    }

}
