// Stand-in for OneUI's RoundedNestedScrollView (dev.oneuiproject.oneui.widget), a NestedScrollView that clips its content to rounded corners
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

open class RoundedNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val outline = RoundedOutline(this)

    fun setRoundedCorners(corners: Int) = outline.setRoundedCorners(corners)
}
