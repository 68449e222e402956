// Stand-in for OneUI's RelativeLinksCard (dev.oneuiproject.oneui.widget), a vertical LinearLayout card showing links under a screen
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet

class RelativeLinksCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitledCard(context, attrs, defStyleAttr)
