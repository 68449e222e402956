/*
 * Hides the soft keyboard as soon as the user starts dragging a RecyclerView. It clears the
 * activity's current focus first, then hides input using the window's decor view token.
 */
package app.scroll

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

class HideKeyboardOnScroll(private val activity: Activity) : RecyclerView.OnScrollListener() {
    public override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val manager: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skipped when no editor is taking text input.
            if (manager.isAcceptingText) {
                activity.currentFocus?.clearFocus()
                manager.hideSoftInputFromWindow(
                    activity.getWindow().decorView.windowToken,
                    0
                )
            }
        }
    }
}
