package com.brabetra.gmh.ui.perapp

import androidx.recyclerview.widget.RecyclerView
import app.delegate.LongPressSelectionListener
import app.delegate.MultiSelectedListener
import app.list.AppListAdapter
import app.model.resolution.DisplayModeState
import app.perapp.PerAppActions
import app.perapp.PerAppViewModel
import app.ui.fastscroll.SelectionManager

// The per-app screen's names for the selection helper of its list (SESL MultiSelector style).

/** The adapter whose rows the helper selects. */
var SelectionManager.selector: RecyclerView.Adapter<*>?
    get() = adapter
    set(value) {
        adapter = value
    }

/** Receives each new AllSelectorState of the selection. */
val SelectionManager.selectionCallback: Function1<*, *> get() = host

/** Turns selection mode on (adding [ids] to the selection) or off (clearing it). */
fun SelectionManager.updateSelection(enabled: Boolean, ids: Set<String>?) = setSelectionMode(enabled, ids)

val SelectionManager.isActionMode: Boolean get() = selectionEnabled

/** The package names selected now (a copy). */
val SelectionManager.selectedIds: Set<String> get() = selectedItems.mapNotNullTo(LinkedHashSet()) { it as? String }

fun Set<String>.asSet(): Set<String> = this

/** The long-press drag selection of the list (null: none). */
var RecyclerView.t: LongPressSelectionListener?
    get() = LongPressSelectionListener.of(this)
    set(value) = LongPressSelectionListener.attach(this, value)

/** The pen/mouse multi-selection of the list (null: none). */
var RecyclerView.u: MultiSelectedListener?
    get() = MultiSelectedListener.of(this)
    set(value) = MultiSelectedListener.attach(this, value)

/** A tap on a row: opens the row's options, or toggles it while selecting. */
fun PerAppViewModel.onItemClick(adapter: AppListAdapter, position: Int) {
    rowAction(adapter, position, 0)
}

/** A long press on a row: starts selection mode and drag selection. */
fun PerAppViewModel.onItemLongClick(adapter: AppListAdapter, position: Int) {
    rowAction(adapter, position, 1)
}

private fun rowAction(adapter: AppListAdapter, position: Int, mode: Int) {
    val activity = adapter.selectionHelper.host.activity
    val item = adapter.getItem(position) as? DisplayModeState ?: return
    PerAppActions(adapter, activity, mode).invoke(item.title, position)
}
