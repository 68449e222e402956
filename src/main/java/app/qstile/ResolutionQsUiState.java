/*
 * Immutable value pairing the quick-settings shortcut action with whether the tile is enabled;
 * equality and hashing cover both fields, so two states built from equal inputs compare equal.
 */
package app.qstile;

import app.prefs.QuickSettingsShortcutAction;

public final class ResolutionQsUiState {
    public final QuickSettingsShortcutAction shortcut;
    public final boolean enabled;

    public ResolutionQsUiState(QuickSettingsShortcutAction quickSettingsShortcutAction, boolean z) {
        // getClass() throws NullPointerException for a null action, so shortcut is never null and
        // hashCode can call it directly.
        quickSettingsShortcutAction.getClass();
        this.shortcut = quickSettingsShortcutAction;
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolutionQsUiState)) {
            return false;
        }
        ResolutionQsUiState resolutionQsUiState = (ResolutionQsUiState) obj;
        // Enum constants are compared by identity, which is sufficient since each constant is a
        // single instance.
        return this.shortcut == resolutionQsUiState.shortcut && this.enabled == resolutionQsUiState.enabled;
    }

    public final int hashCode() {
        // Combines the fields with factor 31 and the same 1231/1237 values Boolean.hashCode uses;
        // for example enabled=true gives shortcut.hashCode()*31 + 1231.
        return (this.shortcut.hashCode() * 31) + (true != this.enabled ? 1237 : 1231);
    }

    public final String toString() {
        return "ResolutionQsUiState(\u2588\u2588)";
    }
}
