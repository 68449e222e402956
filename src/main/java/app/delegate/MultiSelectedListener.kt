package app.delegate

import androidx.recyclerview.widget.RecyclerView
import app.ui.fastscroll.SelectableAdapter
import app.ui.fastscroll.SelectionManager
import java.util.WeakHashMap

/**
 * Samsung's pen/mouse drag multi-selection of a list. The androidx RecyclerView served here has
 * no such gesture, so this only keeps what it would act on: the list, the selection-state
 * callback, the selection helper and the selectable adapter.
 */
class MultiSelectedListener(
    val recyclerView: RecyclerView,
    val callback: Function1<*, *>,
    val helper: SelectionManager,
    val adapter: SelectableAdapter
) {
    companion object {
        private val attached = WeakHashMap<RecyclerView, MultiSelectedListener>()

        @JvmStatic
        fun of(recyclerView: RecyclerView): MultiSelectedListener? = attached[recyclerView]

        @JvmStatic
        fun attach(recyclerView: RecyclerView, listener: MultiSelectedListener?) {
            if (listener == null) attached.remove(recyclerView) else attached[recyclerView] = listener
        }
    }
}
