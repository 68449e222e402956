/*
 * Immutable UI state for the quick-settings screen, holding an on/off flag and the shortcut
 * action, with the action required to be non-null. equals compares the flag and the action with
 * ==, and hashCode combines both.
 */
package app.resolution.ui;

import app.prefs.QuickSettingsShortcutAction;

public final class ResoQsUiState {
    public final boolean enabled;
    public final QuickSettingsShortcutAction qsShortcutAction;

    public ResoQsUiState(QuickSettingsShortcutAction qsShortcutAction, boolean enabled) {
        // Throws at once on a null action, which lets hashCode call qsShortcutAction.hashCode
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qsShortcutAction, "qsShortcutAction");
        this.enabled = enabled;
        this.qsShortcutAction = qsShortcutAction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResoQsUiState)) return false;
        return this.enabled == ((ResoQsUiState) o).enabled && this.qsShortcutAction == ((ResoQsUiState) o).qsShortcutAction;
    }

    @Override
    public final int hashCode() {
        return this.qsShortcutAction.hashCode() + ((this.enabled ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        return "ResoQsUiState(\u2588\u2588)";
    }
}
