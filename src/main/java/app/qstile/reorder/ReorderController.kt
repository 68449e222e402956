package app.qstile.reorder

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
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
    /** Receives the ids in their new order after each drag (the screen persists them). */
    var reorderShortcuts: ((List<String>) -> Unit)? = null
    /** The ids in the order of the last drag; handing them on persists that order. */
    var shortcuts: List<String> = emptyList()
        set(value) {
            field = value
            reorderShortcuts?.invoke(value)
        }

    var maxSelectable: Int
        get() = maxEnabled
        set(value) {
            maxEnabled = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val row = SwitchItemView(parent.context)
        val holder = ReorderViewHolder(this, DialogBinding(0, row, row))
        row.setOnCheckedChangedListener { _, checked -> onRowToggled(holder, checked) }
        return holder
    }

    /**
     * A user toggle of a row (checks set while binding are ignored): the enabled count changes, every row
     * is refreshed because the cap decides which unchecked rows stay enabled, and the id goes to the listeners.
     */
    private fun onRowToggled(holder: ReorderViewHolder, checked: Boolean) {
        if (holder.updating) return
        val position = holder.d()
        if (position == RecyclerView.NO_POSITION) return
        enabledCount += if (checked) 1 else -1
        h(0, a(), StateFlag.ENABLED_STATE)
        val id = t(position).shortcut.id
        listener?.j(id, checked)
        toggleShortcut?.invoke(id, checked)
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

    /** Shows a new list (from the view model or a drag); the working copy used by drags and the enabled count follow it. */
    override fun submitList(list: List<ShortcutUiState>?) {
        if (list !== items) {
            items.clear()
            if (list != null) items.addAll(list)
        }
        enabledCount = items.count { it.enabledFlag }
        super.submitList(list?.let { ArrayList(it) })
    }

    fun u(list: List<ShortcutUiState>?) = submitList(list)

    fun f(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    fun h(start: Int, count: Int, payload: Any?) = notifyItemRangeChanged(start, count, payload)

    fun a(): Int = itemCount

    fun t(position: Int): ShortcutUiState = getItem(position)
}
