package app.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A long press on a list row: the list, the row's view, its position and its stable id. */
fun interface OnItemLongClickListener {
    fun onItemLongClick(rv: RecyclerView, itemView: View, position: Int, ID: Long)
}
