package suggestion

import android.content.Context
import dev.oneuiproject.oneui.layout.ToolbarLayout
import suggestview.SuggestItemView
import suggestview.SuggestView

/** An app-bar card holding several suggestions, one [SuggestItemView] each. */
class MultiSuggestView(context: Context, itemViews: List<SuggestItemView>) : SuggestView(context) {
    init {
        itemViews.forEach { addView(it) }
    }

    /** Removes the view of [item]; the card leaves [layout]'s app bar when no suggestion is left. */
    fun removeSuggestion(item: SuggestionItem, layout: ToolbarLayout) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is SuggestItemView && view.title == item.title) {
                removeViewAt(i)
                break
            }
        }
        if (childCount == 0) layout.setAppBarSuggestView(null)
    }
}
