package app.listeners.live;

import app.profiles.DevProfilesViewModel;
import app.profiles.ShortcutUiState;

import com.brabetra.gmh.ui.prefs.shortcuts.ShortcutsActivity;

import java.util.ArrayList;
import java.util.TreeSet;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Two-argument callbacks selected by {@code kind}. Kind 2: a shortcut row of the shortcuts screen
 * was checked or unchecked (the shortcut id and the new state).
 */
public final class ToggleLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public ToggleLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The row toggle as the reorder list reports it. */
    public final Object j(String id, Boolean checked) {
        return invoke(id, checked);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (kind != 2) {
            throw new IllegalStateException("ToggleLambda kind " + kind);
        }
        ShortcutsActivity activity = (ShortcutsActivity) target;
        String id = (String) first;
        boolean checked = (Boolean) second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        DevProfilesViewModel viewModel = activity.getViewModel();
        int maxProfileCount = viewModel.maxProfileCount;
        // An id is added only while fewer than maxProfileCount ids are checked; at the limit a
        // check leaves the set as it was, while an uncheck drops every entry equal to id.
        TreeSet<Object> sortedIds = new TreeSet<>(viewModel.hiddenIds);
        if (checked && viewModel.hiddenIds.size() < maxProfileCount) {
            sortedIds.add(id);
        } else if (!checked) {
            sortedIds.remove(id);
        }
        // The state below is touched only when the sorted set differs from hiddenIds.
        if (sortedIds.equals(viewModel.hiddenIds)) {
            return Unit.INSTANCE;
        }
        viewModel.hiddenIds = sortedIds;
        // Saving is offered (loading flag true) while the set differs from the saved one.
        viewModel.isLoadingState.setValue(!sortedIds.equals(viewModel.pendingIds));
        boolean belowLimit = sortedIds.size() < maxProfileCount;
        MutableStateFlow<java.util.List<ShortcutUiState>> profilesState = viewModel.profilesState;
        java.util.List<ShortcutUiState> current;
        ArrayList<ShortcutUiState> updated;
        do {
            current = profilesState.getValue();
            updated = new ArrayList<>(current.size());
            for (ShortcutUiState state : current) {
                boolean selected = sortedIds.contains(state.shortcut.id);
                updated.add(new ShortcutUiState(state.shortcut, selected, selected || belowLimit));
            }
        } while (!profilesState.compareAndSet(current, updated));
        return Unit.INSTANCE;
    }
}
