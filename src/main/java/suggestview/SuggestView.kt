package suggestview

import android.content.Context
import android.widget.LinearLayout

/** A suggestion card shown in the expanded app bar (ToolbarLayout.setAppBarSuggestView). */
abstract class SuggestView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}
