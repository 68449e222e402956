package app.ui.dialog

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outlines a view as a rectangle of its size with all corners rounded by [radius] pixels. */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
