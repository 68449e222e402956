package app.delegate

import androidx.recyclerview.widget.RecyclerView
import app.ui.fastscroll.SelectableAdapter
import app.ui.fastscroll.SelectionManager
import com.brabetra.gmh.R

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
        @JvmStatic
        fun of(recyclerView: RecyclerView): MultiSelectedListener? =
            recyclerView.getTag(R.id.tag_multi_selected_listener) as? MultiSelectedListener

        @JvmStatic
        fun attach(recyclerView: RecyclerView, listener: MultiSelectedListener?) {
            recyclerView.setTag(R.id.tag_multi_selected_listener, listener)
        }
    }
}
