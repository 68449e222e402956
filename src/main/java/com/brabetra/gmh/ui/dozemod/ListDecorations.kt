package com.brabetra.gmh.ui.dozemod

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a list its top and bottom padding (scrolled under, not clipped) and a vertical
 * scrollbar. [layoutGridMode] and [hasSectionIndexer] say what kind of list it is.
 */
fun RecyclerView.applyExpressiveEdgeDecorationAndScrollbar(
    @Suppress("UNUSED_PARAMETER") layoutGridMode: Boolean,
    @Suppress("UNUSED_PARAMETER") hasSectionIndexer: Boolean,
    verticalPaddingInDp: Float
) {
    val padding = (verticalPaddingInDp * resources.displayMetrics.density).toInt()
    setPadding(paddingLeft, padding, paddingRight, padding)
    clipToPadding = false
    isVerticalScrollBarEnabled = true
}
