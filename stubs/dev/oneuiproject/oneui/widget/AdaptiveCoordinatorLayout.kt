// Stand-in for OneUI's AdaptiveCoordinatorLayout (dev.oneuiproject.oneui.widget), a plain CoordinatorLayout
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class AdaptiveCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr)
