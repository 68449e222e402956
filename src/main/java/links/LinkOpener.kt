package links

import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkOpener {
    /** Opens [url] in the app that handles it; a failure (e.g. no browser) goes to [onError]. */
    @JvmStatic
    fun open(context: Context, url: String, onError: (Throwable) -> Any?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            onError(e)
        }
    }
}
