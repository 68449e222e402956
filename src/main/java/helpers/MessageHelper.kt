package helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object MessageHelper {
    /** Shows [message] as a toast on the main thread; [duration] defaults to Toast.LENGTH_LONG. */
    @JvmStatic
    fun showMessage(context: Context, message: CharSequence, duration: Int?) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, duration ?: Toast.LENGTH_LONG).show()
        }
    }
}
