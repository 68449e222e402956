package app.actionmode

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.list.ItemPayload
import com.brabetra.gmh.ui.perapp.PerAppActivity
import dev.oneuiproject.oneui.layout.ToolbarLayout

/**
 * Action mode of the per-app list: the selection count and the "all" selector, which selects
 * every listed app or none; ending it leaves selection mode and clears the selection.
 */
class PerAppActionModeListener(private val activity: PerAppActivity) : ToolbarLayout.ActionModeListener {

    override fun onInflateActionMenu(menu: Menu, menuInflater: MenuInflater) {}

    override fun onEndActionMode() {
        activity.adapter.selectionHelper.setSelectionMode(false, null)
    }

    override fun onMenuItemClicked(item: MenuItem): Boolean = false

    override fun onSelectAll(isChecked: Boolean) {
        val adapter = activity.adapter
        val helper = adapter.selectionHelper
        if (isChecked) helper.selectedItems.addAll(helper.selectedItemsCopy) else helper.selectedItems.clear()
        adapter.notifyItemRangeChanged(0, adapter.itemCount, ItemPayload.SELECTION_MODE)
        helper.notifyState()
    }
}
