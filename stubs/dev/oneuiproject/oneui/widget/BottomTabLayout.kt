// Stand-in for OneUI's BottomTabLayout (dev.oneuiproject.oneui.widget): a material TabLayout at the bottom of the screen whose tabs share its width
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class BottomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {
    init {
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL
    }

    /** Re-fits the tabs to the current width (OneUI's shrunk name). */
    fun G() {
        tabMode = MODE_FIXED
        requestLayout()
    }

    companion object {
        /** Width in dp above which the tabs stop growing (OneUI's shrunk field name). */
        @JvmField
        val V0: Int = 600
    }
}
