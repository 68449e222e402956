/*
 * LinearLayout that reports it can scroll vertically in either direction and delays its children's
 * pressed state, so touch handling treats it like a scroll container.
 */
package com.brabetra.gmh.ui._core.views.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ScrollLinearLayout @JvmOverloads constructor(context: Context, set: AttributeSet?):LinearLayout(context, set){

    override fun canScrollVertically(direction: Int): Boolean {
        return true
    }
    override fun shouldDelayChildPressedState(): Boolean {
        return true
    }
}
