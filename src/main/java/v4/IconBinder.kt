package v4

import a0.IconSource
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.disposables.Disposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Shows the icons a flow delivers in an image view, until the returned handle is disposed. */
object IconBinder {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Each emitted Drawable (or icon source holding one) replaces the view's image. */
    @JvmStatic
    fun load(view: ImageView, icons: Flow<Any?>): Disposer {
        val job = scope.launch {
            icons.collect { icon ->
                val drawable = when (icon) {
                    is Drawable -> icon
                    is IconSource -> icon.current() as Drawable?
                    else -> null
                }
                if (drawable != null) view.setImageDrawable(drawable)
            }
        }
        return Disposer(3, job)
    }
}
