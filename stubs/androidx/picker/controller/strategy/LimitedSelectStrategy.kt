// Stand-in for SESL's LimitedSelectStrategy (androidx.picker.controller.strategy): at most limit entries may be selected
package androidx.picker.controller.strategy

import androidx.picker.loader.select.SelectableItem

open class LimitedSelectStrategy(val items: List<SelectableItem> = emptyList(), val limit: Int = Int.MAX_VALUE) {
    /** Entries not selected are disabled once the limit is reached. */
    val isLimitReached: Boolean by lazy { e(this) as Boolean }

    companion object {
        @JvmStatic
        fun e(strategy: LimitedSelectStrategy): Any = strategy.items.count { it.isSelected } >= strategy.limit
    }
}
