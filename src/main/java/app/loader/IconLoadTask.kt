package app.loader

import android.graphics.drawable.Drawable
import app.core.IconResolver
import kotlin.coroutines.Continuation

/** Loads the icon of [packageName] when run; null when the app is not installed. */
class IconLoadTask(
    @JvmField val resolver: IconResolver,
    @JvmField val packageName: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Drawable? {
    override suspend fun invoke(): Drawable? = resolver.resolve(packageName)
}
