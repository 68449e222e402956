package app.qstile.reorder;

import app.profiles.ShortcutUiState;

import java.util.Objects;

/**
 * areContentsTheSame compares only enabledFlag, so a change to the title or subtitle alone counts as equal;
 * areItemsTheSame treats items with the same shortcut id as one item.
 */
public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<ShortcutUiState> {
    /**
     * The callback holds no state, so one shared instance serves every list.
     */
    public static final ItemDiffCallback instance = new ItemDiffCallback();

    @Override
    public boolean areContentsTheSame(ShortcutUiState oldItem, ShortcutUiState newItem) {
        ShortcutUiState oldItem2 = (ShortcutUiState) oldItem;
        ShortcutUiState newItem2 = (ShortcutUiState) newItem;
        if (oldItem2.enabledFlag == newItem2.enabledFlag) return true;
        return false;
    }

    @Override
    public boolean areItemsTheSame(ShortcutUiState oldItem, ShortcutUiState newItem) {
        ShortcutUiState oldItem2 = (ShortcutUiState) oldItem;
        ShortcutUiState newItem2 = (ShortcutUiState) newItem;
        boolean same = Objects.equals(oldItem2.shortcut.id, newItem2.shortcut.id);
        return same;
    }
}
