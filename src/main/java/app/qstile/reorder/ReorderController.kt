package app.qstile.reorder

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.listeners.ListSubmitter
import app.listeners.live.ToggleLambda
import app.profiles.ShortcutUiState
import app.tasks.DialogBinding
import dev.oneuiproject.oneui.widget.SwitchItemView
import javax.inject.Inject

/**
 * Adapter of the app-shortcuts list: rows can be toggled up to maxEnabled and reordered by drag;
 * the new order of ids goes to submitList.
 */
class ReorderController @Inject constructor() :
    ListAdapter<ShortcutUiState, ReorderViewHolder>(ItemDiffCallback.instance) {

    @JvmField val items = ArrayList<ShortcutUiState>()
    @JvmField var enabledCount = 0
    @JvmField var maxEnabled = Int.MAX_VALUE
    @JvmField var draggedPosition: Int? = null
    @JvmField var listener: ToggleLambda? = null
    @JvmField var orderListener: ListSubmitter? = ListSubmitter(ListSubmitter.KIND_SHORTCUT_ORDER, this)

    var toggleShortcut: ((String, Boolean) -> Unit)? = null
    var submitList: ((List<String>) -> Unit)? = null
    var shortcuts: List<String> = emptyList()

    var maxSelectable: Int
        get() = maxEnabled
        set(value) {
            maxEnabled = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val row = SwitchItemView(parent.context)
        return ReorderViewHolder(this, DialogBinding(0, row, row))
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int, payloads: MutableList<Any>) {
        if (StateFlag.DRAG_STATE in payloads && StateFlag.ENABLED_STATE !in payloads) {
            val dragged = draggedPosition
            holder.setHighlighted(dragged != null && dragged == position)
        } else {
            holder.bind(getItem(position))
        }
    }

    /** Shows a new list; the working copy used by drags and the enabled count follow it. */
    fun u(list: List<ShortcutUiState>?) {
        if (list !== items) {
            items.clear()
            if (list != null) items.addAll(list)
        }
        enabledCount = items.count { it.enabledFlag }
        submitList(list?.let { ArrayList(it) })
    }

    fun f(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    fun h(start: Int, count: Int, payload: Any?) = notifyItemRangeChanged(start, count, payload)

    fun a(): Int = itemCount

    fun t(position: Int): ShortcutUiState = getItem(position)
}
