package app.battery2

import android.content.Context
import android.widget.Toast

/** Toast factory under its short name. */
object AppComponentHolder2 {
    @JvmStatic
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
}
