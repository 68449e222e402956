// Stand-in for OneUI's NavDrawerLayout (dev.oneuiproject.oneui.layout), a ToolbarLayout (no navigation rail here)
package dev.oneuiproject.oneui.layout

import android.content.Context
import android.util.AttributeSet

class NavDrawerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ToolbarLayout(context, attrs, defStyleAttr) {
    var closeNavRailOnBack = false
        private set

    fun setCloseNavRailOnBack(close: Boolean) {
        closeNavRailOnBack = close
    }
}
