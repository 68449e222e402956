// Stand-in for OneUI's RoundedNestedScrollView (dev.oneuiproject.oneui.widget), a NestedScrollView that clips its content to rounded corners
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.widget.NestedScrollView

open class RoundedNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private var roundedCorners = ROUNDED_CORNER_ALL
    private val radius = 26 * context.resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (roundedCorners == ROUNDED_CORNER_NONE) outline.setRect(0, 0, view.width, view.height)
                else outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    /** One of the ROUNDED_CORNER_* flags; any corner flag rounds the whole outline here. */
    fun setRoundedCorners(corners: Int) {
        roundedCorners = corners
        invalidateOutline()
    }

    companion object {
        const val ROUNDED_CORNER_NONE = 0
        const val ROUNDED_CORNER_ALL = 15
    }
}
