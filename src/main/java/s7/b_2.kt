package s7

import android.content.Context
import suggestview.SuggestView

/** An app-bar suggestion card whose buttons report to [a_2] listeners. */
abstract class b_2(context: Context) : SuggestView(context)
