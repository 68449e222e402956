package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider under the rows accepted by [itemRule] or [subheaderRule] (not
 * under the last row), starting [dividerInsetStart] px in from the list's start edge.
 */
class ListDividerDecoration(
    context: Context,
    private val itemRule: DividerRule,
    private val subheaderRule: DividerRule
) : RecyclerView.ItemDecoration() {

    var dividerInsetStart = 0
    var dividerInsetEnd = 0

    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val rtl = parent.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) dividerInsetEnd else dividerInsetStart
        val right = parent.width - parent.paddingRight - if (rtl) dividerInsetStart else dividerInsetEnd
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            if (!itemRule.appliesTo(holder) && !subheaderRule.appliesTo(holder)) continue
            val top = child.bottom + child.translationY.toInt()
            drawable.setBounds(left, top, right, top + height)
            drawable.draw(c)
        }
    }
}
