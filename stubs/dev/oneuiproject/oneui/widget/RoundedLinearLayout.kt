// Stand-in for OneUI's RoundedLinearLayout (dev.oneuiproject.oneui.widget), a LinearLayout that clips its content to rounded corners
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class RoundedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val outline = RoundedOutline(this)

    fun setRoundedCorners(corners: Int) = outline.setRoundedCorners(corners)
}
