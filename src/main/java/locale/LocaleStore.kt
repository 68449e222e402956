package locale

import android.annotation.SuppressLint
import android.content.Context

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

    private fun endpoint(key: String): String {
        val context = checkNotNull(appContext) { "LocaleStore.init was not called" }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null).orEmpty()
    }
}
