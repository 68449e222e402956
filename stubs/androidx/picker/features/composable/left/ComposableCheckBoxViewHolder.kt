// Stand-in for SESL's ComposableCheckBoxViewHolder (androidx.picker.features.composable.left): a check box bound to a SelectableItem
package androidx.picker.features.composable.left

import android.widget.CheckBox
import androidx.picker.loader.select.SelectableItem
import androidx.recyclerview.widget.RecyclerView

open class ComposableCheckBoxViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox) {
    fun bindData(item: SelectableItem) {
        c(item, this)
        checkBox.setOnCheckedChangeListener { _, checked -> item.isSelected = checked }
    }

    companion object {
        /** Shows the item's state; returns it. */
        @JvmStatic
        fun c(item: SelectableItem, holder: ComposableCheckBoxViewHolder): Boolean {
            holder.checkBox.isChecked = item.isSelected
            return item.isSelected
        }
    }
}
