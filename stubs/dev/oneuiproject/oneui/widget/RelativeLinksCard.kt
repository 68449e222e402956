// Stand-in for OneUI's RelativeLinksCard (dev.oneuiproject.oneui.widget), a vertical LinearLayout card showing links under a screen
package dev.oneuiproject.oneui.widget

import android.widget.LinearLayout

import android.content.Context
import android.util.AttributeSet

class RelativeLinksCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitledCard(context, attrs, defStyleAttr) {
    /** The container of the links (OneUI's shrunk field name, read by the app): child 0 is the title. */
    @JvmField
    val k: LinearLayout = this
}
