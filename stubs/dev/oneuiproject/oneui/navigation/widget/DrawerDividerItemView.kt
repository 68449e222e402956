// Stand-in for OneUI's DrawerDividerItemView (dev.oneuiproject.oneui.navigation.widget): a drawer menu divider whose end margin follows the nav-rail slide
package dev.oneuiproject.oneui.navigation.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class DrawerDividerItemView(context: Context) : FrameLayout(context) {
    private val line = View(context).apply { setBackgroundColor(0x33000000) }
    private var slideRangeProvider: () -> Int = { 0 }

    /** Slide fraction, 0 (rail) .. 1 (drawer open); -1 before the first update (OneUI's shrunk name). */
    @JvmField
    var i: Float = -1f

    init {
        addView(line, LayoutParams(LayoutParams.MATCH_PARENT, (resources.displayMetrics.density).toInt().coerceAtLeast(1)))
    }

    fun setNavRailSlideRangeProvider(provider: () -> Int) {
        slideRangeProvider = provider
    }

    /** Re-applies the end margin for the current fraction. */
    fun b() {
        val params = line.layoutParams as LayoutParams
        params.marginEnd = (slideRangeProvider() * (1f - i.coerceIn(0f, 1f))).toInt()
        line.layoutParams = params
    }
}
