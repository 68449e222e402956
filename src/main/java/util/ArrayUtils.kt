package util

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine-context arithmetic for hand-written context elements, and small context helpers. */
object ArrayUtils {

    /** [element] + [context]: the elements of [context] win over [element] on the same key. */
    @JvmStatic
    fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        if (context[element.key] != null) context else context + element

    @JvmStatic
    fun combine(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext = plus(element, context)

    @JvmStatic
    fun createScope(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext = plus(element, context)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <E : CoroutineContext.Element> get(element: CoroutineContext.Element, key: CoroutineContext.Key<E>): E? =
        if (element.key == key) element as E else null

    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    @JvmStatic
    fun appName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /** The theme's isLightTheme attribute; without one, whether the night mode is off. */
    @JvmStatic
    fun isLightTheme(context: Context): Boolean {
        val value = TypedValue()
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true)) {
            return value.data != 0
        }
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
    }
}
