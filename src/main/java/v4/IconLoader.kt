package v4

import android.widget.ImageView
import app.disposables.Disposer
import kotlinx.coroutines.flow.Flow

/** Loads list-row icons. */
object IconLoader {

    /** Shows the icons [icons] emits in [view]; disposing the result stops the load. */
    @JvmStatic
    fun load(view: ImageView, icons: Flow<*>): Disposer = Disposer(arrayListOf(ViewBinder.bind(view, icons)))
}
