// Stand-in for OneUI's internal SemToolbar (dev.oneuiproject.oneui.layout.internal.widget): a MaterialToolbar that animates the back-gesture progress
package dev.oneuiproject.oneui.layout.internal.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar

open class SemToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialToolbar(context, attrs) {
    /** Back-gesture progress, 0..1: the navigation button fades with it. */
    var backProgress: Float = 0f
        set(value) {
            field = value
            navigationIcon?.alpha = (255 * (1 - value)).toInt()
        }

    companion object {
        /** Back-gesture animation length in ms (OneUI's shrunk field name). */
        @JvmField
        val o0: Int = 200
    }
}
