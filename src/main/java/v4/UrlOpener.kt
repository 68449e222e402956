package v4

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a web address in the user's browser. */
object UrlOpener {
    /** [onError] gets the failure when no app can open the address. */
    @JvmStatic
    fun openUrl(context: Context, url: String, onError: ((Throwable) -> Any?)?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    @JvmStatic
    fun open(context: Context, url: String, onError: ((Throwable) -> Any?)?) = openUrl(context, url, onError)
}
