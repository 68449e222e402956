/*
 * Immutable value of five sync flags, with equals and hashCode covering all five in the pattern of
 * a Kotlin data class.
 */
package app.ui.autosync;

public final class AutoSyncUiState {
    public final boolean syncEnabled;
    public final boolean syncOnCharge;
    public final boolean syncOnData;
    public final boolean syncOnRoaming;
    public final boolean syncOnWifi;

    /**
     * Parameter order differs from field declaration order, so callers must follow the parameters.
     */
    public AutoSyncUiState(boolean syncEnabled, boolean syncOnWifi, boolean syncOnData, boolean syncOnCharge, boolean syncOnRoaming) {
        this.syncEnabled = syncEnabled;
        this.syncOnWifi = syncOnWifi;
        this.syncOnData = syncOnData;
        this.syncOnCharge = syncOnCharge;
        this.syncOnRoaming = syncOnRoaming;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoSyncUiState)) {
            return false;
        }
        AutoSyncUiState autoSyncUiState = (AutoSyncUiState) obj;
        return this.syncEnabled == autoSyncUiState.syncEnabled && this.syncOnWifi == autoSyncUiState.syncOnWifi && this.syncOnData == autoSyncUiState.syncOnData && this.syncOnCharge == autoSyncUiState.syncOnCharge && this.syncOnRoaming == autoSyncUiState.syncOnRoaming;
    }

    public final int hashCode() {
        // true counts 1231 and false 1237, and each running sum is multiplied by 31 before the
        // next flag is added. Flipping only syncOnRoaming changes the hash by 6, because that last
        // flag is never multiplied.
        return ((((((((this.syncEnabled ? 1231 : 1237) * 31) + (this.syncOnWifi ? 1231 : 1237)) * 31) + (this.syncOnData ? 1231 : 1237)) * 31) + (this.syncOnCharge ? 1231 : 1237)) * 31) + (this.syncOnRoaming ? 1231 : 1237);
    }

    public final String toString() {
        return "AutoSyncUiState(\u2588\u2588)";
    }
}
