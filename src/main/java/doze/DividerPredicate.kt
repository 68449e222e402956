package doze

import androidx.recyclerview.widget.RecyclerView

/**
 * Row rule of the doze-history list decorations: kind 0 accepts history entries (view type 0,
 * which get item dividers), kind 1 accepts date separators (view type 1, which get the
 * sub-header line).
 */
class DividerPredicate(private val kind: Int) : (RecyclerView.ViewHolder) -> Boolean {
    override fun invoke(holder: RecyclerView.ViewHolder): Boolean = holder.itemViewType == kind
}
