package app.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.AppListAdapter

/**
 * A row click listener bound to its view holder and adapter. Kind 12 (the per-app list, the only
 * kind built) passes the row's current position to the adapter's onItemClick.
 */
class BoundClickListener(
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (kind != 12 || position == RecyclerView.NO_POSITION) return
        (adapter as? AppListAdapter)?.onItemClick?.invoke(position)
    }
}
