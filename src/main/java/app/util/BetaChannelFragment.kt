package app.util

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import androidx.core.graphics.Insets

/**
 * Touch delegate set on [host] that widens the touch area of several views at once: each added
 * view also takes touches that land within its insets around it.
 */
class BetaChannelFragment(private val host: View) : TouchDelegate(Rect(), host) {
    private val delegates = LinkedHashMap<View, Insets>()
    private var target: View? = null

    fun addDelegate(view: View, insets: Insets) {
        delegates[view] = insets
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val view = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> delegates.keys.firstOrNull { it.isShown && boundsOf(it).contains(x, y) }
                .also { target = it }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> target.also { target = null }
            else -> target
        } ?: return false
        // The event reaches the view at its centre, as a plain TouchDelegate does.
        event.setLocation(view.width / 2f, view.height / 2f)
        return view.dispatchTouchEvent(event)
    }

    /** The view's bounds in [host] coordinates, grown by its insets. */
    private fun boundsOf(view: View): Rect {
        val hostPos = IntArray(2).also { host.getLocationInWindow(it) }
        val viewPos = IntArray(2).also { view.getLocationInWindow(it) }
        val insets = delegates.getValue(view)
        val left = viewPos[0] - hostPos[0]
        val top = viewPos[1] - hostPos[1]
        return Rect(left - insets.left, top - insets.top, left + view.width + insets.right, top + view.height + insets.bottom)
    }
}
