/*
 * Maps each Preferences emission to shortcut data and forwards it to the downstream collector.
 * Mode 0 forwards the stored selected id set, falling back to the ids of all built shortcuts. Any
 * other mode forwards shortcuts in the order given by the stored comma-separated string, or the
 * full built list when no order is stored.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.shortcuts.TileInfo
import kotlinx.coroutines.flow.FlowCollector

class PrefsListCollector : FlowCollector<Any?> {
    val mode: Int
    val delegate: FlowCollector<Any?>
    val store: ShortcutsRepo

    constructor(delegate: FlowCollector<Any?>, store: ShortcutsRepo, mode: Int) {
        this.delegate = delegate
        this.store = store
        this.mode = mode
    }

    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            val prefs = value as Preferences
            // A stored set is forwarded as is, even when empty; only a missing key triggers the
            // fallback to every built shortcut's id.
            val selected = prefs.get(ShortcutsRepo.SELECTED_KEY) as Set<String>?
            val result: Any? = selected
                ?: store
                    .buildShortcuts()
                    .map { it.id }
            delegate.emit(result)
        } else {
            val prefs = value as Preferences
            val orderString = prefs.get(ShortcutsRepo.ORDER_KEY) as String?
            val result: Any?
            if (orderString == null) {
                result = store.buildShortcuts()
            } else {
                // For example, the order "b,a,x" with shortcuts a and b yields [b, a]: x is
                // dropped, and a repeated key such as "a,a" adds a twice.
                val keys = orderString.split(",")
                val ordered = ArrayList<TileInfo>()
                // Keeps the stored order and skips keys without a matching shortcut
                for (target in keys) {
                    // buildShortcuts is called again for every key, so the list is rebuilt once
                    // per entry of the order string.
                    val match = store.buildShortcuts().firstOrNull { it.id == target }
                    if (match != null) {
                        ordered.add(match)
                    }
                }
                result = ordered
            }
            delegate.emit(result)
        }
    }
}
