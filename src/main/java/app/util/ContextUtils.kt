package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import m6.NumberUtils

/** Context helpers: the activity behind a context, or else a context carrying the app's locales. */
object ContextUtils {

    /** The activity [context] wraps; for a non-activity context, [context] with the app's locales. */
    @JvmStatic
    fun findActivity(context: Context): Context {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return NumberUtils.wrapContext(context)
    }

    @JvmStatic
    fun resolveContext(context: Context): Context = findActivity(context)

    @JvmStatic
    fun wrapContext(context: Context): Context = NumberUtils.wrapContext(context)

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
}
