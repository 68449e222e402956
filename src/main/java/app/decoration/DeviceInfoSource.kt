package app.decoration

import androidx.recyclerview.widget.RecyclerView

/** Which rows a [ListDividerDecoration] draws its divider under. */
fun interface DividerRule {
    fun appliesTo(holder: RecyclerView.ViewHolder): Boolean
}

/** Rule for the app rows of a list: a divider under every row. */
object DeviceInfoSource : DividerRule {
    override fun appliesTo(holder: RecyclerView.ViewHolder) = true
}

/** Rule for sub-header rows: a list without sub-headers draws none. */
object DeviceInfoFlags : DividerRule {
    override fun appliesTo(holder: RecyclerView.ViewHolder) = false
}
