// Stand-in for SESL's ComposableRadioButtonViewHolder (androidx.picker.features.composable.left): a radio button bound to a SelectableItem
package androidx.picker.features.composable.left

import android.widget.RadioButton
import androidx.picker.loader.select.SelectableItem
import androidx.recyclerview.widget.RecyclerView

open class ComposableRadioButtonViewHolder(val radioButton: RadioButton) : RecyclerView.ViewHolder(radioButton) {
    fun bindData(item: SelectableItem) {
        d(item, this)
        radioButton.setOnClickListener { item.isSelected = true }
    }

    companion object {
        /** Shows the item's state; returns it. */
        @JvmStatic
        fun d(item: SelectableItem, holder: ComposableRadioButtonViewHolder): Boolean {
            holder.radioButton.isChecked = item.isSelected
            return item.isSelected
        }
    }
}
