/*
 * Relays toolbar search events into the view model. The search-mode flag goes into
 * `savedStateHandle`, and each query text is written to `refreshRateInput`, where the view model's
 * list flows pick it up. Leaving search mode shows the switch bar again and resets the input to an
 * empty string. Submitting a non-empty query also drops focus and hides the keyboard.
 */
package app.perapp

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import dev.oneuiproject.oneui.layout.ToolbarLayout.SearchModeListener
import com.brabetra.gmh.ui.perapp.PerAppActivity

class PerAppSearchListener(private val activity: PerAppActivity): SearchModeListener {

    override fun onSearchModeChanged(searchView: SearchView, isSearchModeOn: Boolean) {
        // This is the key behind `PerAppViewModel.isSearchModeFlow`, so the flag outlives
        // recreation.
        activity.viewModel.savedStateHandle["isSearchMode"] = isSearchModeOn

        activity.binding.toolbar.switchBar.visibility =
            if (isSearchModeOn) View.GONE else View.VISIBLE
        if (!isSearchModeOn)
            activity.viewModel.refreshRateInput.value = ""
    }

    override fun onSubmitQuery(query: String?): Boolean {

        activity.viewModel.refreshRateInput.value = query
        if (query.isNullOrEmpty().not()) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when the input method is currently accepting text.
            if (imm.isAcceptingText) {
                activity.currentFocus?.clearFocus()
                imm.hideSoftInputFromWindow(
                    activity.window.decorView.windowToken,
                    0
                )
            }
        }
        return true
    }

    override fun onQueryChanged(query: String?): Boolean {
        activity.viewModel.refreshRateInput.value = query
        return true
    }

}
