/*
 * Immutable UI state for the resolution switcher, with value equality over its five constructor
 * values. Each value is also copied into a second, differently named field, so the two sets always
 * agree. equals and hashCode read only the first set. toString returns the same fixed text for
 * every instance and shows no values.
 */
package app.rates;

import app.prefs.Helpers;
import app.prefs.QuickSettingsShortcutAction;

import kotlin.jvm.internal.Intrinsics;

public final class ResoSwitcherUiState {
    public final boolean isSupported;
    public final boolean isAvailable;
    public final String resolutionSummary;
    public final boolean isSwitchEnabled;
    public final QuickSettingsShortcutAction qsShortcutAction;
    /** The same values under the names the extras tab's renderer (ExtraStateCollector) reads. */
    public final boolean visible;
    public final boolean enabled;
    public final String summary;
    public final boolean showAction;
    public final QuickSettingsShortcutAction action;

    public ResoSwitcherUiState(boolean isSupported, boolean isAvailable, String resolutionSummary, boolean isSwitchEnabled, QuickSettingsShortcutAction qsShortcutAction) {
        // A null summary or action throws here, naming the parameter, so hashCode never calls
        // hashCode on null.
        Intrinsics.checkNotNullParameter(resolutionSummary, "resolutionSummary");
        Intrinsics.checkNotNullParameter(qsShortcutAction, "qsShortcutAction");
        this.isSupported = isSupported;
        this.isAvailable = isAvailable;
        this.resolutionSummary = resolutionSummary;
        this.isSwitchEnabled = isSwitchEnabled;
        this.qsShortcutAction = qsShortcutAction;
        this.visible = isSupported;
        this.enabled = isAvailable;
        this.summary = resolutionSummary;
        this.showAction = isSwitchEnabled;
        this.action = qsShortcutAction;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // qsShortcutAction is compared by identity with !=, while resolutionSummary is
            // compared by content through areEqual.
            if (!(obj instanceof ResoSwitcherUiState) || this.isSupported != ((ResoSwitcherUiState) obj).isSupported || this.isAvailable != ((ResoSwitcherUiState) obj).isAvailable || !Intrinsics.areEqual(this.resolutionSummary, ((ResoSwitcherUiState) obj).resolutionSummary) || this.isSwitchEnabled != ((ResoSwitcherUiState) obj).isSwitchEnabled || this.qsShortcutAction != ((ResoSwitcherUiState) obj).qsShortcutAction) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Booleans contribute 1231 for true and 1237 for false, and the terms are folded with
        // factor 31. For example, isSupported true and isAvailable false give 1231 * 31 + 1237 =
        // 39398, which is multiplied by 31 before the summary is mixed in by Helpers.hashString.
        return this.qsShortcutAction.hashCode() + ((((Helpers.hashString(this.resolutionSummary, (((this.isSupported ? 1231 : 1237) * 31) + (this.isAvailable ? 1231 : 1237)) * 31, 31) + (this.isSwitchEnabled ? 1231 : 1237)) * 31) + 0) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ResoSwitcherUiState(\u2588\u2588)";
    }
}
