package icons

import android.content.Context
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Drawables by key, held weakly, with the loader that produces a missing one. */
class DrawableCache(val loader: Loader) {

    interface Loader {
        suspend fun load(key: String): Drawable?
    }

    val cache: MutableMap<String, WeakReference<Drawable?>> = ConcurrentHashMap()

    /** A cache of app icons keyed by package name. */
    constructor(context: Context) : this(object : Loader {
        override suspend fun load(key: String): Drawable? = withContext(Dispatchers.IO) {
            runCatching { context.packageManager.getApplicationIcon(key) }.getOrNull()
        }
    })
}
