// Stand-in for OneUI's RoundedRelativeLayout (dev.oneuiproject.oneui.widget), a RelativeLayout that clips its content to rounded corners
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val outline = RoundedOutline(this)

    fun setRoundedCorners(corners: Int) = outline.setRoundedCorners(corners)
}
