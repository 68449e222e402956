package v4

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Binds a flow of icons to an image view. */
object ViewBinder {

    /**
     * Shows each drawable [icons] emits in [view], on the main thread, until the returned handle
     * is disposed (or the view's lifecycle ends).
     */
    @JvmStatic
    fun bind(view: ImageView, icons: Flow<*>): DisposableHandle {
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: CoroutineScope(Dispatchers.Main)
        val job = scope.launch(Dispatchers.Main) {
            icons.collect { view.setImageDrawable(it as? Drawable) }
        }
        return DisposableHandle { job.cancel() }
    }
}
