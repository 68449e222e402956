package decoration

import androidx.recyclerview.widget.RecyclerView

/** Rule for drawing a list decoration (divider or subheader line) below a row: where [predicate] accepts the row. */
class DividerCondition(private val predicate: (RecyclerView.ViewHolder) -> Boolean) {

    fun appliesTo(holder: RecyclerView.ViewHolder): Boolean = predicate(holder)
}
