// Stand-in for SESL's ComposableSwitchViewHolder (androidx.picker.features.composable.widget): a switch bound to a SelectableItem
package androidx.picker.features.composable.widget

import android.widget.CompoundButton
import androidx.picker.loader.select.SelectableItem
import androidx.recyclerview.widget.RecyclerView

open class ComposableSwitchViewHolder(val switchWidget: CompoundButton) : RecyclerView.ViewHolder(switchWidget) {
    fun bindData(item: SelectableItem) {
        d(item, this)
        switchWidget.setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
    }

    companion object {
        /** Shows the item's state; returns it. */
        @JvmStatic
        fun d(item: SelectableItem, holder: ComposableSwitchViewHolder): Boolean {
            holder.switchWidget.isChecked = item.isSelected
            return item.isSelected
        }
    }
}
