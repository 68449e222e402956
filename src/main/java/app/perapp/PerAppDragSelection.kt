package app.perapp

import androidx.recyclerview.widget.RecyclerView
import app.delegate.LongPressSelectionListener

// SESL RecyclerView long-press multi-selection members under the names PerAppActions uses,
// served by the list's LongPressSelectionListener.

/** Whether a long-press drag selection is running. */
var RecyclerView.D0: Boolean
    get() = LongPressSelectionListener.of(this)?.active == true
    set(value) {
        LongPressSelectionListener.of(this)?.active = value
    }

/** The last touch position on the list. */
val RecyclerView.X1: Float get() = LongPressSelectionListener.of(this)?.lastX ?: 0f
val RecyclerView.Y1: Float get() = LongPressSelectionListener.of(this)?.lastY ?: 0f

/** Starts (start = true) or stops the drag selection at x, y. */
fun RecyclerView.V0(x: Float, y: Float, start: Boolean) {
    val listener = LongPressSelectionListener.of(this) ?: return
    if (start) listener.start(x, y) else listener.active = false
}
