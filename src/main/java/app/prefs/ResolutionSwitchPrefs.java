/*
 * Immutable resolution-switch settings: the master switch, the quick-settings shortcut action and
 * a list of disabled resolutions, with value equality, hashing and a labelled text form.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResolutionSwitchPrefs {

    public final boolean isMasterOn;


    public final QuickSettingsShortcutAction quickSettingsShortcutAction;


    public final List disabledResolutions;

    public ResolutionSwitchPrefs(boolean isMasterOn, QuickSettingsShortcutAction quickSettingsShortcutAction, List disabledResolutions) {
        // A null action throws here, but the list is not checked.
        Intrinsics.checkNotNullParameter(quickSettingsShortcutAction, "quickSettingsShortcutAction");
        this.isMasterOn = isMasterOn;
        this.quickSettingsShortcutAction = quickSettingsShortcutAction;
        this.disabledResolutions = disabledResolutions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolutionSwitchPrefs)) return false;
        if (this.isMasterOn != ((ResolutionSwitchPrefs) other).isMasterOn) return false;
        if (this.quickSettingsShortcutAction != ((ResolutionSwitchPrefs) other).quickSettingsShortcutAction) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses List equality, which
        // compares elements in order.
        if (!Intrinsics.areEqual(this.disabledResolutions, ((ResolutionSwitchPrefs) other).disabledResolutions)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The list's hashCode is called directly, so hashing needs a non-null list.
        return this.disabledResolutions.hashCode() + ((((this.isMasterOn ? 1231 : 1237) * 31) + this.quickSettingsShortcutAction.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        // The label ResoSwitchPrefs differs from the class name.
        StringBuilder sb = new StringBuilder("ResoSwitchPrefs(isMasterOn=");
        sb.append(this.isMasterOn);
        sb.append(", quickSettingsShortcutAction=");
        sb.append(this.quickSettingsShortcutAction);
        sb.append(", disabledResolutions=");
        sb.append(this.disabledResolutions);
        sb.append(')');
        return sb.toString();
    }
}
