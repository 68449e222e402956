/*
 * Immutable UI state that pairs a shortcut's TileInfo with two flags. Equality and the hash both
 * cover all three fields, so two states with equal TileInfo and matching flags compare equal.
 */
package app.profiles;

import app.shortcuts.TileInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI state of a shortcut: its {@link TileInfo} and two flags.
 */
public final class ShortcutUiState {
    public final boolean enabledFlag;
    public final boolean pinnedFlag;

    public final TileInfo shortcut;

    public ShortcutUiState(TileInfo shortcut, boolean enabledFlag, boolean pinnedFlag) {
        this.shortcut = shortcut;
        this.enabledFlag = enabledFlag;
        this.pinnedFlag = pinnedFlag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortcutUiState)) {
            return false;
        }
        ShortcutUiState next = (ShortcutUiState) other;
        // areEqual also accepts nulls, so two states with null shortcuts pass this check.
        if (!Intrinsics.areEqual(this.shortcut, next.shortcut)) {
            return false;
        }
        if (this.enabledFlag != next.enabledFlag) {
            return false;
        }
        return this.pinnedFlag == next.pinnedFlag;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash codes for true and false, combined with the
        // usual 31 multiplier.
        return (((this.shortcut.hashCode() * 31) + (this.enabledFlag ? 1231 : 1237)) * 31) + (this.pinnedFlag ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Returns a fixed string that shows none of the fields.
        return "ShortcutUiState(\u2588\u2588)";
    }
}
