// Stand-in for SESL's SingleSelectStrategy (androidx.picker.controller.strategy): selecting an entry unselects the others
package androidx.picker.controller.strategy

import androidx.picker.loader.select.SelectableItem

open class SingleSelectStrategy {
    fun select(items: List<SelectableItem>, item: SelectableItem) {
        items.forEach { if (it !== item) it.isSelected = false }
        item.isSelected = true
    }

    companion object {
        /** The shared instance. */
        @JvmStatic
        fun e(): Any = SingleSelectStrategy()
    }
}
