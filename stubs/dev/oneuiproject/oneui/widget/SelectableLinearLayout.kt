// Stand-in for OneUI's SelectableLinearLayout (dev.oneuiproject.oneui.widget), a LinearLayout row that shows a check state in selection mode
package dev.oneuiproject.oneui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SelectableLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var isSelectionMode = false
        private set

    fun setSelectionMode(inSelectionMode: Boolean) {
        isSelectionMode = inSelectionMode
        if (!inSelectionMode) isSelected = false
    }

    fun setSelectedAnimate(selected: Boolean) {
        isSelected = selected
        animate().alpha(if (selected) 0.85f else 1f).setDuration(150).start()
    }
}
