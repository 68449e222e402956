// Stand-in for the rounded-corner clipping that OneUI's Rounded* layouts (dev.oneuiproject.oneui.widget) share
package dev.oneuiproject.oneui.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips [view] to a 26dp rounded outline, or to its plain bounds once the corners are set to none. */
class RoundedOutline(private val view: View) : ViewOutlineProvider() {
    private var roundedCorners = ROUNDED_CORNER_ALL
    private val radius = 26 * view.resources.displayMetrics.density

    init {
        view.outlineProvider = this
        view.clipToOutline = true
    }

    override fun getOutline(view: View, outline: Outline) {
        if (roundedCorners == ROUNDED_CORNER_NONE) outline.setRect(0, 0, view.width, view.height)
        else outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

    /** One of the ROUNDED_CORNER_* flags; any corner flag rounds the whole outline here. */
    fun setRoundedCorners(corners: Int) {
        roundedCorners = corners
        view.invalidateOutline()
    }

    companion object {
        const val ROUNDED_CORNER_NONE = 0
        const val ROUNDED_CORNER_ALL = 15
    }
}
