/*
 * Filters the whitelist adapter as the toolbar search text changes and records in saved state
 * whether search mode is open.
 */
package app.doze2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.brabetra.gmh.ui.dozemod.DozeWhiteActivity
import androidx.appcompat.widget.SearchView
import dev.oneuiproject.oneui.layout.ToolbarLayout.SearchModeListener as f0_2

class DozeSearchListener(
    val activity: DozeWhiteActivity
) : f0_2 {

    override fun onSubmitQuery(query: String?): Boolean {
        // A null query filters as empty text; for an empty query the method returns before
        // touching the keyboard.
        activity.dozeWhitesAdapter.filter(query ?: "")
        if (query.isNullOrEmpty()) return true
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The keyboard is hidden only while the input method accepts text, and only after focus is
        // cleared from the current view.
        if (inputManager.isAcceptingText) {
            activity.currentFocus?.clearFocus()
            inputManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
        return true
    }

    override fun onQueryChanged(query: String?): Boolean {
        activity.dozeWhitesAdapter.filter(query ?: "")
        return true
    }

    override fun onSearchModeChanged(view: SearchView, expanded: Boolean) {
        activity.viewModel.savedState[DozeWhiteViewModel.EXTRA_SEARCH_MODE] = expanded
        if (!expanded) activity.dozeWhitesAdapter.filter("")
    }
}
