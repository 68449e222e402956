// Stand-in for OneUI's AppInfoLayout (dev.oneuiproject.oneui.layout), a ToolbarLayout for an about screen
package dev.oneuiproject.oneui.layout

import android.content.Context
import android.util.AttributeSet

class AppInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ToolbarLayout(context, attrs, defStyleAttr)
