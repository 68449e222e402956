package logging

import android.util.Log

/** The app's debug log: one line under the app's tag. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("GMH", message)
    }
}
