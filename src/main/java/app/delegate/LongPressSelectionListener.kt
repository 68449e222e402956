package app.delegate

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.model.resolution.DisplayModeState
import app.recycler.BaseListAdapter
import app.ui.fastscroll.SelectionManager
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Long-press drag selection of a list: once [start] is called (from a row's long press), every
 * row the finger moves onto is toggled in [helper] once, until the finger is lifted. It also
 * keeps the last touch position, where a long press starts the drag.
 */
class LongPressSelectionListener(
    private val recyclerView: RecyclerView,
    private val helper: SelectionManager
) : RecyclerView.OnItemTouchListener {

    var active = false
    var lastX = 0f
    var lastY = 0f
    private var lastPosition = RecyclerView.NO_POSITION

    fun start(x: Float, y: Float) {
        active = true
        lastPosition = RecyclerView.NO_POSITION
        recyclerView.findChildViewUnder(x, y)?.let { lastPosition = recyclerView.getChildAdapterPosition(it) }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        lastX = e.x
        lastY = e.y
        if (active && e.actionMasked == MotionEvent.ACTION_MOVE) return true
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) active = false
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        lastX = e.x
        lastY = e.y
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val child = rv.findChildViewUnder(e.x, e.y) ?: return
                val position = rv.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position == lastPosition) return
                lastPosition = position
                val item = (helper.adapter as? BaseListAdapter)?.getItem(position) as? DisplayModeState ?: return
                helper.updateSelection(item.title, position)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> active = false
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    companion object {
        private val attached = WeakHashMap<RecyclerView, WeakReference<LongPressSelectionListener>>()

        /** The listener attached to [recyclerView] by [attach], if any. */
        @JvmStatic
        fun of(recyclerView: RecyclerView): LongPressSelectionListener? = attached[recyclerView]?.get()

        /** Replaces the listener of [recyclerView] (null removes it). */
        @JvmStatic
        fun attach(recyclerView: RecyclerView, listener: LongPressSelectionListener?) {
            attached.remove(recyclerView)?.get()?.let { recyclerView.removeOnItemTouchListener(it) }
            if (listener != null) {
                attached[recyclerView] = WeakReference(listener)
                recyclerView.addOnItemTouchListener(listener)
            }
        }
    }
}
