// Stand-in for OneUI's TipsCard (dev.oneuiproject.oneui.widget), a vertical LinearLayout card showing a tip with a summary
package dev.oneuiproject.oneui.widget

import android.view.View
import android.widget.LinearLayout

import android.content.Context
import android.util.AttributeSet

class TipsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitledCard(context, attrs, defStyleAttr) {
    /** The row of text buttons under the tip (OneUI's shrunk field name, read by the app); hidden until used. */
    @JvmField
    val j: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; visibility = View.GONE }

    init {
        addView(j)
    }
}
