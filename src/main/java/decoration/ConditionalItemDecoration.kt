package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * List decoration drawing the theme's list divider below the rows accepted by [itemRule] and
 * below the sub-header rows accepted by [subheaderRule]; the last row gets none.
 */
open class ConditionalItemDecoration(
    context: Context,
    private val itemRule: DividerCondition,
    private val subheaderRule: DividerCondition
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (!itemRule.appliesTo(holder) && !subheaderRule.appliesTo(holder)) continue
            val top = child.bottom + child.translationY.toInt()
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + height)
            drawable.draw(c)
        }
    }
}
