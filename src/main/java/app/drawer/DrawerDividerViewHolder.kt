package app.drawer

import androidx.recyclerview.widget.RecyclerView
import dev.oneuiproject.oneui.navigation.widget.DrawerDividerItemView

/**
 * ViewHolder for a [DrawerDividerItemView].
 *
 * @property state Drawer state providing the slide range provider and the default divider offset.
 */
class DrawerDividerViewHolder(
    private val state: NavMenuState,
    itemView: DrawerDividerItemView,
) : RecyclerView.ViewHolder(itemView) {


    init {
        itemView.setNavRailSlideRangeProvider(state.drawer.navRailSlideRangeProvider)
    }

    /**
     * Applies the given offset to the divider view.
     *
     * @param offset The offset to apply. Pass null to use the drawer state's default;
     *               an offset of -1 is ignored.
     */
    fun setDividerOffset(offset: Float?) {
        // Null falls back to the drawer default. The -1 check below applies to that default too.
        val currentOffset = offset ?: state.drawer.defaultDividerOffset
        if (currentOffset == DEFAULT_SLIDE_RANGE.toFloat()) return

       (itemView as DrawerDividerItemView).run {
           // Writes i and calls b() only when the offset changes, so repeated equal offsets do
           // nothing.
           if (i != currentOffset){
               i = currentOffset
               b()
           }
       }
    }

    private companion object {
        /**
         * An offset equal to -1 is skipped by setDividerOffset.
         */
        const val DEFAULT_SLIDE_RANGE = -1
    }
}
