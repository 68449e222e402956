package q3

import android.view.View

/** Bounds of a layout manager's children along one axis: child at, parent start/end, child start/end. */
interface q2_2 {
    fun t(p0: Int): View?
    fun u(): Int
    fun j(): Int
    fun n(view: View): Int
    fun w(view: View): Int
}
