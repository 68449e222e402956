package app.prefs

import android.content.Context
import android.widget.Toast

/** Shows [message] as a toast; call on the main thread. */
fun Context.showToastUi(message: String, longToast: Boolean = false) =
    Toast.makeText(this, message, if (longToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

fun Context.showToastUi(resId: Int, longToast: Boolean = false) = showToastUi(getString(resId), longToast)
