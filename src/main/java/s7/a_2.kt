package s7

import android.view.View

/** Listener of a button of an app-bar suggestion: gets the tapped [view] and the suggestion's [suggestView]. */
fun interface a_2 {
    fun P(view: View, suggestView: b_2)
}
