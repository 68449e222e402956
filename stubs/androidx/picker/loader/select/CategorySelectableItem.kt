// Stand-in for SESL's CategorySelectableItem (androidx.picker.loader.select), checked when every item of its category is
package androidx.picker.loader.select

open class CategorySelectableItem(val selectableItemList: List<SelectableItem>) :
    SelectableItem(selectableItemList.isNotEmpty() && selectableItemList.all { it.isSelected }) {

    init {
        registerAfterChangeUpdateListener { d(this, it) }
        selectableItemList.forEach { item -> item.registerAfterChangeUpdateListener { e(this, it) } }
    }

    companion object {
        /** The category was (un)checked: all its items follow. */
        @JvmStatic
        fun d(item: CategorySelectableItem, checked: Boolean): Any {
            item.selectableItemList.forEach { it.isSelected = checked }
            return Unit
        }

        /** An item changed: the category is checked only while all items are. */
        @JvmStatic
        fun e(item: CategorySelectableItem, checked: Boolean): Any {
            item.isSelected = checked && item.selectableItemList.all { it.isSelected }
            return Unit
        }

        /** Maps a state to the category's state value. */
        @JvmStatic
        fun f(checked: Boolean?): Any = checked == true
    }
}
