// Stand-in for SESL's AllAppsSelectableItem (androidx.picker.loader.select), the "all apps" entry: checked when every app is
package androidx.picker.loader.select

open class AllAppsSelectableItem(selectableItemList: List<SelectableItem>) : CategorySelectableItem(selectableItemList) {
    companion object {
        /** Maps a state to the all-apps entry's state value. */
        @JvmStatic
        fun e(checked: Boolean?): Any = checked == true
    }
}
