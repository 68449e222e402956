package app.ui.selection

import android.view.View

/** A touch on a list row: the row's view, its adapter position and its stable id. */
data class ItemEvent(
    @JvmField val view: View,
    @JvmField val position: Int,
    @JvmField val id: Long
)
