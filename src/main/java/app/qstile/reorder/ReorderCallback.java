/*
 * Lets rows of the shortcut reorder list be dragged up and down with ItemTouchHelper, keeping the
 * shared ReorderController in step. onMove rewrites the controller's items list in place, hands a
 * copy to adapter.u and reports the new id order to orderListener. onSelectedChanged and clearView
 * track the dragged row in draggedPosition and pass the affected positions with DRAG_STATE to
 * adapter.f. Swiping is not offered.
 */
package app.qstile.reorder;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ListSubmitter;
import app.profiles.ShortcutUiState;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final ReorderController adapter;
    public ReorderCallback(ReorderController adapter) {
        this.adapter = adapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        final ReorderController adapter = this.adapter;
        // Any Throwable from adapter.f is swallowed, so a failure for the released row does not
        // escape the drag callback.
        try {
            adapter.f(viewHolder.getBindingAdapterPosition(), StateFlag.DRAG_STATE);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // Only enabled rows can move. A row that ReorderViewHolder.bind disabled because
        // maxEnabled was reached gets 0 and cannot be picked up.
        int dragFlags = viewHolder.itemView.isEnabled() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        // This is the same packing as makeMovementFlags(dragFlags, 0): the idle slot sits in the
        // low bits and the drag slot at bit 16, with no swipe bits. With UP=1 and DOWN=2, 3 |
        // 3<<16 gives 196611.
        return dragFlags | (dragFlags << 16);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        final ReorderController adapter = this.adapter;
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        ArrayList<ShortcutUiState> list = adapter.items;
        // A position can be NO_POSITION (-1) while the adapter is updating. Returning false
        // refuses the move instead of letting remove or add throw.
        if (fromPosition < 0 || toPosition < 0 ||
                fromPosition >= list.size() || toPosition >= list.size()) {
            return false;
        }

        // Remove-then-insert shifts the rows in between, so moving [A,B,C] from 0 to 2 gives
        // [B,C,A].
        ShortcutUiState movedItem = list.remove(fromPosition);
        list.add(toPosition, movedItem);


        // A fresh copy is passed so that later drags, which mutate items in place, do not change
        // the list already handed over.
        adapter.u(new ArrayList<>(list));

        ListSubmitter listener = adapter.orderListener;
        if (listener != null) {
            // Ids are collected in the new order, so for [B,C,A] the listener gets [idB, idC,
            // idA].
            ArrayList<Object> info = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ShortcutUiState item : list){
                info.add(item.shortcut.id);
            }
            listener.k(new ArrayList<>(info));
        }


        return true;
    }

    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        final ReorderController adapter = this.adapter;
        StateFlag dragState = StateFlag.DRAG_STATE;

        // Idle means the drag ended. draggedPosition is cleared before the old row's position is
        // passed to adapter.f.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            Integer dragged = adapter.draggedPosition;
            adapter.draggedPosition = null;
            if (dragged != null) {
                adapter.f(dragged, dragState);
            }
            if (adapter.draggedPosition != null) {
                adapter.f(adapter.draggedPosition, dragState);
            }
            return;
        }

        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
            return;
        }

        // The new position is stored before both calls, so the row dragged before and the row
        // dragged now are both passed to adapter.f with the updated draggedPosition in place.
        if (viewHolder != null) {
            Integer newPos = viewHolder.getBindingAdapterPosition();
            Integer previous = adapter.draggedPosition;
            adapter.draggedPosition = newPos;

            if (previous != null) {
                adapter.f(previous, dragState);
            }
            if (adapter.draggedPosition != null) {
                adapter.f(adapter.draggedPosition, dragState);
            }
        }
    }


    @Override
    public void onSwiped(ViewHolder viewHolder, int direction) {
    }
}
