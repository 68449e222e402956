// Stand-in for OneUI's RoundedTabLayout (dev.oneuiproject.oneui.widget), built on material's TabLayout
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

open class RoundedTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
