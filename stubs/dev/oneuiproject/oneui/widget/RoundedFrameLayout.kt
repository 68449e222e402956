// Stand-in for OneUI's RoundedFrameLayout (dev.oneuiproject.oneui.widget), a FrameLayout that clips its content to rounded corners
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val outline = RoundedOutline(this)

    fun setRoundedCorners(corners: Int) = outline.setRoundedCorners(corners)
}
