// Stand-in for SESL's AllSelectStrategy (androidx.picker.controller.strategy): any number of entries may be selected, with an "all apps" entry
package androidx.picker.controller.strategy

import androidx.picker.loader.select.AllAppsSelectableItem
import androidx.picker.loader.select.SelectableItem

open class AllSelectStrategy(val items: List<SelectableItem> = emptyList()) {
    val allAppsItem: AllAppsSelectableItem by lazy { f(this) as AllAppsSelectableItem }

    companion object {
        /** Builds the strategy's all-apps entry. */
        @JvmStatic
        fun f(strategy: AllSelectStrategy): Any = AllAppsSelectableItem(strategy.items)
    }
}
