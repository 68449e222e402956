// Stand-in for OneUI's TipsCard (dev.oneuiproject.oneui.widget), a vertical LinearLayout card showing a tip with a summary
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet

class TipsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TitledCard(context, attrs, defStyleAttr)
