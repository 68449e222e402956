// Stand-in for OneUI's DrawerActionViewContainer (dev.oneuiproject.oneui.navigation.widget): holds a drawer item's action view and fades it with the slide offset
package dev.oneuiproject.oneui.navigation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class DrawerActionViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** Slide offset, 0 (rail) .. 1 (drawer open). */
    fun setOffset(offset: Float) {
        alpha = offset.coerceIn(0f, 1f)
        visibility = if (offset <= 0f) View.INVISIBLE else View.VISIBLE
    }
}
