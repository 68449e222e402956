/*
 * Snapshot of the network speed screen: the loaded preferences, which may be null, plus loading
 * and empty flags. equals and hashCode compare all three values so identical states can be
 * recognised, while toString returns fixed text that includes none of them.
 */
package app.netspeed.ui;

import app.prefs.NetSpeedPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class NetSpeedUiState {
    public final NetSpeedPrefs content;
    public final boolean isLoading;
    public final boolean isEmpty;

    public NetSpeedUiState(NetSpeedPrefs netSpeedPrefs, boolean isLoading, boolean isEmpty) {
        this.content = netSpeedPrefs;
        this.isLoading = isLoading;
        this.isEmpty = isEmpty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetSpeedUiState)) {
            return false;
        }
        NetSpeedUiState netSpeedUiState = (NetSpeedUiState) obj;
        if (!Intrinsics.areEqual(this.content, netSpeedUiState.content)) {
            return false;
        }
        if (this.isLoading != netSpeedUiState.isLoading) {
            return false;
        }
        return this.isEmpty == netSpeedUiState.isEmpty;
    }

    public final int hashCode() {
        int contentHash;
        NetSpeedPrefs netSpeedPrefs = this.content;
        // Null content hashes to 0, which matches equals, where two null contents count as equal.
        if (netSpeedPrefs == null) {
            contentHash = 0;
        } else {
            contentHash = netSpeedPrefs.hashCode();
        }
        int loadingHash = (contentHash * 31 + (this.isLoading ? 1231 : 1237)) * 31;
        // Booleans add 1231 or 1237, like Boolean.hashCode. For example, null content, not loading
        // and empty gives (0 * 31 + 1237) * 31 + 1231 = 39578.
        return loadingHash + (this.isEmpty ? 1231 : 1237);
    }

    public final String toString() {
        return "NetSpeedUiState(\u2588\u2588)";
    }
}
