/*
 * Tracks which items of a RecyclerView list are selected and keeps the adapter and a listener in
 * step. Turning the mode on or off and toggling an item each rebind rows with the SELECTION_MODE
 * payload. notifyState derives a count, an all-selected flag and a has-items flag, and passes them
 * to host only when they differ from the last ones sent. Toggles also move lastPosition, which
 * scrollToLastPosition later uses to bring that row fully into view. adapter must be assigned
 * before any method that rebinds rows, or a Kotlin uninitialized-property exception is thrown.
 */
package app.ui.fastscroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemPayload;
import app.perapp.PerAppProvider;
import app.perapp.PerAppToggleListener;
import app.toolbar.select.AllSelectorState;


import java.util.Iterator;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.ArraySet;

public final class SelectionManager implements SelectionDelegate {
    public final PerAppToggleListener host;
    public final PerAppProvider listener;
    public final kotlin.jvm.functions.Function2 callbacks;
    public final kotlin.Function tracker;
    public boolean selectionMode;
    public boolean selectionEnabled;
    /**
     * Keys of the currently selected items, changed by setSelectionMode and updateSelection.
     */
    public final ArraySet selectedItems;
    public final ArraySet selectedItemsCopy;
    /**
     * Same set instance as selectedItemsCopy; notifyState treats it as the full set of selectable
     * items.
     */
    public final ArraySet selectedView;
    /**
     * Adapter position used for the follow-up scroll, or -1 when there is none.
     */
    public int lastPosition;
    /**
     * The state last passed to host, kept so repeat notifications can be suppressed.
     */
    public AllSelectorState lastState;

    public Adapter adapter;
    public RecyclerView.ItemAnimator layoutManagerState;


    public SelectionManager(PerAppToggleListener main, PerAppProvider listener, kotlin.jvm.functions.Function2 callbacks, kotlin.Function tracker) {
        this.host = main;
        this.listener = listener;
        this.callbacks = callbacks;
        this.tracker = tracker;
        selectedItems = new ArraySet(6);
        selectedItemsCopy = new ArraySet(6);
        selectedView = selectedItemsCopy;
        lastPosition = -1;
        lastState = new AllSelectorState();
    }

    // Scrolls so that the item at the last remembered position is fully visible, then forgets it
    public static final void scrollToLastPosition(SelectionManager selectionManager, RecyclerView view) {
        int position = selectionManager.lastPosition;
        if (position == -1) {
            return;
        }
        ViewHolder viewHolder = view.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            View itemView = viewHolder.itemView;
            float itemBottom = itemView.getY() + itemView.getHeight();
            // The item's bottom edge in the RecyclerView's coordinates is captured now, and the
            // runnable runs 700 ms later on an animation frame.
            view.postOnAnimationDelayed(new ScrollToPositionRunnable(selectionManager, view, itemBottom), 700L);
        }
        // The position is forgotten even when its row is not currently laid out, so a request is
        // used at most once.
        selectionManager.lastPosition = -1;
    }

    public final void setSelectionMode(boolean value, Set set) {
        // Passing the current value again does nothing: there is no rebind and no notification.
        if (selectionEnabled == value) return;

        selectionEnabled = value;

        ArraySet selected = selectedItems;

        if (selectionEnabled) {
            if (set != null) {
                // Keys in set are added to any already held, and a null set enables the mode with
                // the current selection as it is.
                selected.addAll(set);
            }
            notifyState();
        } else {
            // Leaving the mode drops all selected keys.
            selected.clear();
        }

        // Rebind only SELECTION_MODE payload for the whole list
        Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), ItemPayload.SELECTION_MODE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void updateSelection(Object pkg, Integer position) {
        ArraySet selected = selectedItems;
        // Toggles pkg. If remove succeeds, the key was selected and operation becomes false;
        // otherwise the key is added and operation is true.
        boolean operation = selected.remove(pkg) || !selected.add(pkg) ? false : true;
        // lastPosition moves only when a position is given and selectionMode is set. Selecting
        // position 5 while it is 3 raises it to 5, and deselecting position 5 while it is 5 lowers
        // it to 4, never going below 0.
        if (position != null && selectionMode) {
            if (operation && lastPosition < position) {
                lastPosition = position;
            } else if (!operation && lastPosition >= position) {
                int pos = position - 1;
                lastPosition = pos < 0 ? 0 : pos;
            }
        }


        ItemPayload payload = ItemPayload.SELECTION_MODE;

        // Without a position the changed row is unknown, so every row is rebound.
        if (position == null) {
            Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position, payload);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }

        // publish state immediately
        notifyState();
    }

    public final void notifyState() {
        ArraySet selectedView = this.selectedView;
        selectedView.isEmpty();

        // An empty selectedView means there is nothing to select, so the all-selected flag becomes
        // null.
        boolean hasItems = selectedView.size() > 0;
        ArraySet selected = selectedItems;

        Boolean isAllSelected;
        if (!hasItems) {
            isAllSelected = null;
        } else if (selected.size() < selectedView.size()) {
            isAllSelected = false;
        } else {
            Boolean result = true;
            if (selectedView == null || !selectedView.isEmpty()) {
                Iterator it = selectedView.iterator();
                while (it.hasNext()) {
                    if (!selected.contains(it.next())) {
                        result = false;
                        break;
                    }
                }
            }
            isAllSelected = result;
        }

        AllSelectorState state = new AllSelectorState(selected.size(), isAllSelected, hasItems);
        // AllSelectorState equality decides whether host is called, so identical consecutive
        // states are sent only once.
        if (!state.equals(lastState)) {
            lastState = state;
            host.invoke(state);
        }
    }

}
