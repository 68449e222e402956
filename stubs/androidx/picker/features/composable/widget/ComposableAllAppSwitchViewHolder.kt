// Stand-in for SESL's ComposableAllAppSwitchViewHolder (androidx.picker.features.composable.widget): the switch of the "all apps" row
package androidx.picker.features.composable.widget

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.picker.loader.select.AllAppsSelectableItem

open class ComposableAllAppSwitchViewHolder(switchWidget: CompoundButton) : ComposableSwitchViewHolder(switchWidget) {
    private var item: AllAppsSelectableItem? = null

    fun bindData(item: AllAppsSelectableItem) {
        this.item = item
        d(this, item)
        switchWidget.setOnTouchListener { v, event -> c(this, v, event) }
    }

    companion object {
        /** Shows the all-apps state; returns it. */
        @JvmStatic
        fun d(holder: ComposableAllAppSwitchViewHolder, item: AllAppsSelectableItem): Boolean {
            holder.switchWidget.isChecked = item.isSelected
            return item.isSelected
        }

        /** A tap on the switch (un)checks every app; the event goes on to the switch. */
        @JvmStatic
        fun c(holder: ComposableAllAppSwitchViewHolder, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) holder.item?.let { it.isSelected = !it.isSelected }
            return false
        }
    }
}
