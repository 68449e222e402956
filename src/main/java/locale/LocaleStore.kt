package locale

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.Toast

/**
 * Process-wide store opened at application start. Holds the application context and reads the
 * backend endpoints from the "endpoints" preferences (keys primary_url, secondary_url); with
 * none set, requests get an empty address and fail.
 */
@SuppressLint("StaticFieldLeak")
object LocaleStore {
    const val PREFS_NAME = "endpoints"
    const val KEY_PRIMARY_URL = "primary_url"
    const val KEY_SECONDARY_URL = "secondary_url"

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun primaryUrl(): String = endpoint(KEY_PRIMARY_URL)

    fun secondaryUrl(): String = endpoint(KEY_SECONDARY_URL)

    /**
     * Whether the stored licence record (time, count, code, name) is valid for this device. Its rule
     * is the licence server's and is not known here, so the check refuses.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isMatching(context: Context, time: Long?, count: Int?, code: Int?, name: String): Boolean = false

    /** Whether the stored licence record's code is one this device may use; a licence decision, so it refuses. */
    @Suppress("UNUSED_PARAMETER")
    fun isSupported(context: Context, code: Int?): Boolean = false

    /** The stored licence status as a record the main screen reads: code and text. */
    @Suppress("UNUSED_PARAMETER")
    fun buildToast(context: Context, time: Long?, code: Int?, count: Int?, text: String, option: Int): Toast = Toast(code, text)

    private fun endpoint(key: String): String {
        val context = checkNotNull(appContext) { "LocaleStore.init was not called" }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null).orEmpty()
    }
}
